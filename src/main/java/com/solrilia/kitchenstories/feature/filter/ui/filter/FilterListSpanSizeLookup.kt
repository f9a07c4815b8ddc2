/*
 * Sets how many grid columns each filter list item takes. Category and diet items take one column
 * each, so with three columns three of them share a row. Every other item, and any position with
 * no item, spans the full row.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter

import androidx.recyclerview.widget.GridLayoutManager
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemCategory
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemDiet
import com.solrilia.kitchenstories.feature.filter.ui.filter.adapter.FilterListAdapter

internal class FilterListSpanSizeLookup(private val adapter: FilterListAdapter, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (val listItem = adapter.items.getOrNull(position)?.filterListItem) {
            is FilterListItemCategory -> 1
            is FilterListItemDiet -> 1
            else -> spanCount
        }
    }
}
