/*
 * ListAdapter counterpart of the plain sticky-header adapter that keeps the same
 * one-header-per-item count and supplies its own diff callback, so subclasses only add view-holder
 * and header logic.
 */
package com.solrilia.kitchenstories.feature.common.ui.stickylist;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> implements StickyHeaderAdapterMethods {

    @Override
    public int getHeaderCount() {
        return this.getItemCount();
    }

    protected StickyHeaderListAdapter() {
        // Both checks use equals, so an item whose fields change is treated as removed and
        // reinserted rather than updated in place.
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem.equals(newItem);
            }
        });
    }
}
