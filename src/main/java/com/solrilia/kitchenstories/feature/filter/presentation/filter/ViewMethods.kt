/*
 * Contract the presenter uses to drive the filter screen: it replaces the shown list, shows a
 * result count or a loading state, and hides or shows the bottom container.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.filter

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem

interface ViewMethods : BaseViewMethods {
    fun showItems(listItems: List<FilterUiModelItem>)

    fun showResultCount(resultCount: String)

    fun showLoading()

    fun hideBottomContainer()

    fun showBottomContainer()
}
