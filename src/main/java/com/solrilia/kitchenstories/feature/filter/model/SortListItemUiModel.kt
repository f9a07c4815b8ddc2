/*
 * Pairs a sort order with whether it is the selected one, for display.
 */
package com.solrilia.kitchenstories.feature.filter.model

data class SortListItemUiModel(val item: SortListItem, val isSelected: Boolean)
