/*
 * Shows a section title in the filter list by setting the row item's title on the layout's root
 * view, which it expects to be a TextView; it takes no presenter because headers handle no taps.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem

internal class FilterListHeaderHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.holder_filter_list_header)) {
    fun bind(filterUiModelItem: FilterUiModelItem) {
        (itemView as TextView).setText(filterUiModelItem.filterListItem.title)
    }
}
