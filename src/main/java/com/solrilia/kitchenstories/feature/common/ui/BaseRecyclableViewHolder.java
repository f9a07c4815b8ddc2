package com.solrilia.kitchenstories.feature.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecyclableViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclableViewHolder(View itemView) {
        super(itemView);
        // Runs after super because Java requires the super call first.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public abstract void bindItem();

    /** Called when the holder is recycled, to let go of what it showed. */
    public void recycle() {
    }
}
