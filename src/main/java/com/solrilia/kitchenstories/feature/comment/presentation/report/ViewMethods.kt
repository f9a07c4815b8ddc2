/*
 * Lists what the report presenter needs from its screen: closing itself and resolving string
 * resources.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.report

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface ViewMethods : BaseViewMethods {

    fun closeScreen()
    fun getStringFromResource(res: Int): String

}
