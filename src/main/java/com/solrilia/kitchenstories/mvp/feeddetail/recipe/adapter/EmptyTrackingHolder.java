/*
 * Wraps a caller-supplied view in a view holder that has no bound fields or behaviour of its own.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyTrackingHolder extends RecyclerView.ViewHolder {
    public EmptyTrackingHolder(View view) {
        super(view);
    }
}
