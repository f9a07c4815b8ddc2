/*
 * A filter row that offers filter options to choose from, one of them the default.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.repo.search.model.FilterOption

interface FilterListItemSelectable : FilterListItem {
    val options: List<FilterOption>?

    val defaultOption: FilterOption
}
