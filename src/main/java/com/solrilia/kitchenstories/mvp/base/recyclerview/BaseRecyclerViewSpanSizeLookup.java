/*
 * Tells a GridLayoutManager how many columns each adapter position spans, giving two specific view
 * types of BaseRecyclerViewAdapter the full row width and every other item a single column.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span size lookup implementation supporting {@link BaseRecyclerViewAdapter}.
 */

public class BaseRecyclerViewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BaseRecyclerViewAdapter mBaseAdapter;
    final int mNumColumns;

    public BaseRecyclerViewSpanSizeLookup(BaseRecyclerViewAdapter adapter, int numColumns) {
        mBaseAdapter = adapter;
        mNumColumns = numColumns;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions outside the adapter's range, or a missing adapter, fall back to the full width
        // instead of asking for a view type.
        if (position < 0 || mBaseAdapter == null || mBaseAdapter.getItemCount() <= position) {
            return mNumColumns;
        }

        final int itemViewType = mBaseAdapter.getItemViewType(position);
        //these special view types take the full width
        return itemViewType == 123456
                || itemViewType == -123457 ? mNumColumns : 1;
    }
}
