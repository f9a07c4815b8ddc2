/*
 * Contract through which the sort presenter hands its prepared option list, with selections
 * marked, to the screen.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.sort

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel

interface ViewMethods : BaseViewMethods {
    fun showSortItems(sortListItems: List<SortListItemUiModel>)
}
