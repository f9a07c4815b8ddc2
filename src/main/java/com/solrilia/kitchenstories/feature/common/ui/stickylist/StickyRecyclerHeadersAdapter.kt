package com.solrilia.kitchenstories.feature.common.ui.stickylist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Header data source for StickyRecyclerHeadersDecoration. The decoration treats getItemId as a
 * header id: consecutive items with the same id share one header, and a negative id means the item
 * gets no header.
 */
interface StickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder> {
    /**
     * Returns true when there is a sticky header for this list item.
     *
     * @return True if the list item at the specified position is a sticky
     * header.
     */
    fun isHeader(position: Int): Boolean

    /**
     * Returns the total number of items currently bound to the adapter.
     *
     * @return The total number of items bound to the adapter.
     */
    val itemCount: Int

    /**
     * Returns the header id for the item at the given position.
     *
     * @param position the item position
     * @return the header id
     */
    fun getItemId(position: Int): Long

    /**
     * Returns the header ViewHolder.
     *
     * @param parent   the header's view parent
     * @param viewType the header view type
     * @return a view holder for the created view
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Updates the header view to reflect the header data for the given position
     *
     * @param holder   the header view holder
     * @param position the header's item position
     */
    fun onBindViewHolder(holder: VH, position: Int)
}
