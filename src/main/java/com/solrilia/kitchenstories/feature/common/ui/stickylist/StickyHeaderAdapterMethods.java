/*
 * Contract a sticky-header list adapter fulfils: how many headers exist, how to create and bind
 * their view holders, and which header each item position maps to.
 */
package com.solrilia.kitchenstories.feature.common.ui.stickylist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapterMethods {
    int getHeaderCount();

    RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int headerPosition);

    int getHeaderId(int position);

}
