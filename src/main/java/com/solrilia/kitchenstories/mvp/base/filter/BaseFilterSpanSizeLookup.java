/*
 * Tells a GridLayoutManager how many columns each filter row spans, based on the adapter's view
 * types.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.support.v7.widget.GridLayoutManager;

public class BaseFilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final int mNumColumns;
    final BaseFilterListAdapter mFilterAdapter;

    public BaseFilterSpanSizeLookup(BaseFilterListAdapter adapter, int numColumns) {
        mFilterAdapter = adapter;
        mNumColumns = numColumns;
    }

    @Override
    public int getSpanSize(int position) {
        // With 3 columns, an expandable row (type 10) spans 3, while a checkable row (type 1)
        // spans 1, so checkable rows sit three to a line.
        int result = 1;

        // Positions outside the adapter, or a missing adapter, get the full row width instead of
        // throwing.
        if (position < 0 || mFilterAdapter == null || mFilterAdapter.getItemCount() <= position) {
            return mNumColumns;
        }

        final int type = mFilterAdapter.getItemViewType(position);
        // these view types span the full row
        switch (type) {
            case 7:
            case 9:
            case 10:
                result = mNumColumns;
                break;
        }
        return result;
    }
}
