/*
 * A view holder with no fields or binding logic; it only wraps the given item view.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyTrackingHolder extends RecyclerView.ViewHolder {
    public EmptyTrackingHolder(View itemView) {
        super(itemView);
    }
}
