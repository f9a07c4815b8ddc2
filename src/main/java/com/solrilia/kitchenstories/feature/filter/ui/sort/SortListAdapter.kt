/*
 * Feeds sort options to a RecyclerView, creating a SortListItemHolder per row that shares the
 * presenter, and updates rows through DiffUtil instead of a full refresh.
 */
package com.solrilia.kitchenstories.feature.filter.ui.sort

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel
import com.solrilia.kitchenstories.feature.filter.presentation.sort.PresenterMethods

class SortListAdapter(private val presenter: PresenterMethods) : RecyclerView.Adapter<SortListItemHolder>() {

    private var items: List<SortListItemUiModel> = emptyList()

    override fun onBindViewHolder(holder: SortListItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortListItemHolder {
        return SortListItemHolder(presenter, parent)
    }

    /**
     * Compares the current list with newItems through SortListDiffCallback on the calling thread,
     * sends only the resulting insert, remove, move and change notifications, then keeps newItems.
     */
    fun submitItems(newItems: List<SortListItemUiModel>) {
        val diffResult = DiffUtil.calculateDiff(SortListDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    override fun getItemCount() = FieldHelper.size(items)
}
