/*
 * Lists the presenter calls the report screen makes: set the comment id first, then report a
 * chosen cause label.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.report

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PresenterMethods : BasePresenterMethods {

    fun setPresenterData(commentId: String)
    fun onReportButtonClicked(causeText: String)

}
