/*
 * Contract the filter screen calls into. It passes in the starting filter options, then forwards
 * each user action (item selection, expanding or collapsing a group, reset, apply and back press)
 * as one call each.
 */
package com.solrilia.kitchenstories.feature.filter.presentation.filter

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.filter.model.FilterListExpandableGroup
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable
import com.solrilia.kitchenstories.repo.search.model.FilterOption

interface PresenterMethods : BasePresenterMethods {
    fun setFilterOptions(filterOptions: Collection<FilterOption>)

    fun selectFilterItem(filterListItem: FilterListItemSelectable)

    fun toggleExpandableGroup(groupItem: FilterListExpandableGroup)

    fun resetFilters()

    fun applyFilters()

    fun onBackPressed()
}
