/*
 * Binds PairWithHolder's container layout and text view by id from its root view, and unbind drops
 * both references. The container id comes through the imported R class, while the text id is
 * qualified with the app's own R.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PairWithHolder_ViewBinding implements Unbinder {
    private PairWithHolder target;

    public PairWithHolder_ViewBinding(PairWithHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type.
        target.mPairWithLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPairWithLayout'", LinearLayout.class);
        target.mPairWithText = Utils.findRequiredViewAsType(source, com.solrilia.kitchenstories.R.id.text, "field 'mPairWithText'", TextView.class);
    }

    @Override
    public void unbind() {
        PairWithHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPairWithLayout = null;
        target.mPairWithText = null;
    }
}
