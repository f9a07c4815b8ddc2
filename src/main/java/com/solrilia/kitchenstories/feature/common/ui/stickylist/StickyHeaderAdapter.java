/*
 * Base RecyclerView adapter for sticky-header lists that reports one header per item by returning
 * the item count as the header count.
 */
package com.solrilia.kitchenstories.feature.common.ui.stickylist;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements StickyHeaderAdapterMethods {

    @Override
    public int getHeaderCount() {
        return this.getItemCount();
    }

}
