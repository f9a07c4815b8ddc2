/*
 * Tells a GridLayoutManager how many columns each position spans. Positions outside the adapter's
 * range, a missing adapter and view type 123456 all take the full row of mNumColumns; every other
 * item takes one column.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class BaseRecyclerViewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BaseRecyclerViewAdapter mBaseAdapter;
    final int mNumColumns;

    public BaseRecyclerViewSpanSizeLookup(BaseRecyclerViewAdapter baseAdapter, int numColumns) {
        mBaseAdapter = baseAdapter;
        mNumColumns = numColumns;
    }

    @Override
    public int getSpanSize(int position) {
        // With 3 columns and 5 items, position 5 or -1 returns 3 and does not query the adapter.
        if (position < 0 || mBaseAdapter == null || mBaseAdapter.getItemCount() <= position) {
            return mNumColumns;
        }
        // this view type takes the full row
        if (mBaseAdapter.getItemViewType(position) == 123456) {
            return mNumColumns;
        }
        return 1;
    }
}
