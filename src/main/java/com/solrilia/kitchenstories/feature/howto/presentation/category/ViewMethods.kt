/*
 * View side of the category screen; the presenter calls showItems to redraw the video list.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.category

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract

interface ViewMethods: BaseRecyclerViewContract.BaseRecyclerViewMethods {
    fun showItems()
}
