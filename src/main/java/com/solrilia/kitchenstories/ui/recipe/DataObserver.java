package com.solrilia.kitchenstories.ui.recipe;

import android.support.v7.widget.RecyclerView;

/**
 * Written from its caller (RecipeListAdapter; lost): after each change of the adapter's data it tells
 * the list's host whether the list holds results (the footer row aside), until invalidate() lets go of
 * the host.
 */
class DataObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.Adapter<?> mAdapter;
    private ResultSetSizeObserver mListener;

    DataObserver(RecyclerView.Adapter<?> adapter, ResultSetSizeObserver listener) {
        mAdapter = adapter;
        mListener = listener;
    }

    @Override public void onChanged() {
        report();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        report();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        report();
    }

    void invalidate() {
        mListener = null;
    }

    private void report() {
        if (mListener == null) {
            return;
        }
        if (mAdapter.getItemCount() > 1) {
            mListener.onAdapterResultSetNotEmpty();
        } else {
            mListener.onAdapterResultSetEmpty();
        }
    }
}
