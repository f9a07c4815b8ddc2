/*
 * Tells DiffUtil how two filter row lists differ: rows match when their filterListItem values are
 * equal, and count as unchanged only when the whole FilterUiModelItem values are equal, so a
 * matched row whose other fields differ is rebound in place.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

import androidx.recyclerview.widget.DiffUtil

import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem

class FilterItemDiffCallback(private val oldItems: List<FilterUiModelItem>, private val newItems: List<FilterUiModelItem>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].filterListItem == newItems[newItemPosition].filterListItem

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}
