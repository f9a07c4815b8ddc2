package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Holder type with no item view of its own.
 */
class EmptyTrackingHolder extends RecyclerView.ViewHolder {

    protected EmptyTrackingHolder() {
        super(null);
    }
}
