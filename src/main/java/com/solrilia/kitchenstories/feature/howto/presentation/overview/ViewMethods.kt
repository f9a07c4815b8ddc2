/*
 * Declares the how-to overview view contract, adding a call that displays loaded rows.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.overview

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract

interface ViewMethods : BaseRecyclerViewContract.BaseRecyclerViewMethods {
    fun showItems()
}
