/*
 * Holds a list item view without binding any data to it.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyTrackingHolder extends RecyclerView.ViewHolder {

    protected EmptyTrackingHolder(View itemView) {
        super(itemView);
    }
}
