/*
 * Binds SplashActivity's product placement view when constructed and clears that reference on
 * unbind.
 */
package com.solrilia.kitchenstories.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws if the layout has no product_placement view.
        target.mProductPlacement = Utils.findRequiredView(source, R.id.product_placement, "field 'mProductPlacement'");
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // The target is nulled before the field, so a second unbind call fails here instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductPlacement = null;
    }
}
