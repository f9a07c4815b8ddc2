/*
 * Contract the sort screen calls into, passing on the chosen sort option and back presses.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.sort

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.filter.model.SortListItem

interface PresenterMethods : BasePresenterMethods {
    fun selectSortItem(sortListItem: SortListItem)

    fun onBackPressed()
}
