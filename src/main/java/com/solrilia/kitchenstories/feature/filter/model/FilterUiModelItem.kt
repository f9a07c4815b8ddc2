/*
 * Wraps a filter item with active and checked flags, which default to active and unchecked.
 */
package com.solrilia.kitchenstories.feature.filter.model

data class FilterUiModelItem(
    val filterListItem: FilterListItem,
    val isActive: Boolean = true,
    val isChecked: Boolean = false
)
