/*
 * Fills the three view fields of a FeedDetailFragment from an inflated view and clears them again
 * on unbind. recycler_view is required and fails when absent, left_rv is optional and must be an
 * EmptyStateRecyclerView if present, and bg_scrim is looked up directly, so it may be null.
 * Unbinding a second time throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class FeedDetailFragment_ViewBinding<T extends FeedDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FeedDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerViewDetail = Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerViewDetail'");
        target.mLeftRecyclerView = Utils.findOptionalViewAsType(source, R.id.left_rv, "field 'mLeftRecyclerView'", EmptyStateRecyclerView.class);
        target.mScrim = source.findViewById(R.id.bg_scrim);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerViewDetail = null;
        target.mLeftRecyclerView = null;
        target.mScrim = null;

        this.target = null;
    }
}
