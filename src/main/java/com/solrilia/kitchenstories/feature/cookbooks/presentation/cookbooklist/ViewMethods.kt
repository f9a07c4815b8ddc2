/*
 * Cookbook list view contract, which adds one call that redraws the list.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.cookbooklist

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract

interface ViewMethods : BaseRecyclerViewContract.BaseRecyclerViewMethods {
    fun renderCookbookList()
}
