/*
 * Separator row in the filter list, whose title is -1 unless another value is given.
 */
package com.solrilia.kitchenstories.feature.filter.model

data class FilterListItemSeparator(override val title: Int = -1) : FilterListItem
