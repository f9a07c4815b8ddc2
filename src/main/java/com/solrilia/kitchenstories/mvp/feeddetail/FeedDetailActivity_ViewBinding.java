/*
 * Binds FeedDetailActivity's toolbar and toolbar-shadow fields to views found by id in the source
 * view, after the base binding for the parent activity class has run. Both views are required;
 * unbind releases the base binding first, then clears the two fields.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class FeedDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedDetailActivity target;

    public FeedDetailActivity_ViewBinding(FeedDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbar'");
        target.mToolbarShadow = Utils.findRequiredView(source, R.id.toolbar_layout_shadow, "field 'mToolbarShadow'");
    }

    @Override
    public void unbind() {
        FeedDetailActivity target = this.target;

        super.unbind();

        target.mToolbar = null;
        target.mToolbarShadow = null;
    }
}
