package com.solrilia.kitchenstories.ui.widget.util;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter data observer that reports every kind of change (whole data set, items changed,
 * inserted, removed or moved) through the one callback contentChanged().
 */
public abstract class ContentChangedObserver extends RecyclerView.AdapterDataObserver {

    public abstract void contentChanged();

    @Override
    public void onChanged() {
        contentChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        contentChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        contentChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        contentChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        contentChanged();
    }
}
