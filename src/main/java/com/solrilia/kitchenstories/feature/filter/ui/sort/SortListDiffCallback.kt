/*
 * Tells DiffUtil how two lists of sort rows differ, for SortListAdapter.submitItems.
 */
package com.solrilia.kitchenstories.feature.filter.ui.sort

import androidx.recyclerview.widget.DiffUtil
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel

class SortListDiffCallback(private val oldItems: List<SortListItemUiModel>, private val newItems: List<SortListItemUiModel>) : DiffUtil.Callback() {

    /**
     * Uses identity, not equality, so an equal but separate SortListItem instance counts as one
     * row removed and another inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].item === newItems[newItemPosition].item

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

}
