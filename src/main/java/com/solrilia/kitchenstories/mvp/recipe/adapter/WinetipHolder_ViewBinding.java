/*
 * Assigns WinetipHolder's pairing layout and text fields from views found by id in source, and
 * clears both on unbind. The typed lookups throw, naming the field, when a view is missing or of
 * the wrong type.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class WinetipHolder_ViewBinding<T extends WinetipHolder> implements Unbinder {
    protected T target;

    public WinetipHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mPairWithLayout = Utils.findRequiredViewAsType(source, R.id.details_utensils_plus_winetip_winetip_layout, "field 'mPairWithLayout'", LinearLayout.class);
        target.mPairWithText = Utils.findRequiredViewAsType(source, R.id.details_utensils_pair_with, "field 'mPairWithText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPairWithLayout = null;
        target.mPairWithText = null;

        this.target = null;
    }
}
