/*
 * Extends the base activity binding with FeaturedSearchActivity's empty-state recycler view,
 * looked up by id as an EmptyStateRecyclerView after the base fields are bound.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class FeaturedSearchActivity_ViewBinding<T extends FeaturedSearchActivity> extends BaseActivity_ViewBinding<T> {

    public FeaturedSearchActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mEmptyRecyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.empty_state_recycler_view, "field 'mEmptyRecyclerViewWrapper'", EmptyStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind() runs, so this local can still clear the
        // subclass field whatever the base class does with its own reference.
        T target = this.target;

        super.unbind();
        target.mEmptyRecyclerViewWrapper = null;
    }
}
