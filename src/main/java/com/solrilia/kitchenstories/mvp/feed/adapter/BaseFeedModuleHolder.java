/*
 * Abstract RecyclerView holder for feed modules: subclasses draw a module in bind, release it in
 * unbind, and may record its position in the public field.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseFeedModuleHolder extends RecyclerView.ViewHolder {

    public int mFeedModulePosition = 0;

    public BaseFeedModuleHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int feedModulePosition);

    public abstract void unbind();
}
