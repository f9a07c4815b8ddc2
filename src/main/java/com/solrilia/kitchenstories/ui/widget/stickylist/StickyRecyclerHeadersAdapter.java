package com.solrilia.kitchenstories.ui.widget.stickylist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter that can provide header views for an adapter's data.
 *
 * @param <VH> The ViewHolder to hold the header view
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * @param position position in adapter
     * @return the id of the header for the item at position. Items with the same header id will be
     * grouped together.
     */
    long getHeaderId(int position);

    /**
     * Creates a new ViewHolder to display a header item.
     * @return a new ViewHolder that will contain a header.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * Updates the contents of the header item at the specified position.
     */
    void onBindHeaderViewHolder(VH holder, int position);

    /**
     * The total item count. The positions passed to the other methods index into these items.
     */
    int getItemCount();

    /**
     * Returns whether the item at this position opts out of sticky-header behaviour (by default
     * none does).
     */
    default boolean ignoreStickynessOnItem(int position) {
        return false;
    }
}
