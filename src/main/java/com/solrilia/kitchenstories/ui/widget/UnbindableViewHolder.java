/*
 * A RecyclerView view holder base class that adds an unbind hook, which does nothing by default.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class UnbindableViewHolder extends RecyclerView.ViewHolder {

    public UnbindableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The body is empty, and subclasses may override it to release what they bound.
     */
    public void unbind() {
    }
}
