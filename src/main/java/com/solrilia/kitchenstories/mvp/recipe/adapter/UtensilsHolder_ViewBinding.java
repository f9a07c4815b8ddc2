/*
 * Wires UtensilsHolder's two view fields to views found by id in the given source view, and clears
 * them again on unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws with the quoted field name if the view is absent or of another type.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class UtensilsHolder_ViewBinding<T extends UtensilsHolder> implements Unbinder {
    protected T target;

    public UtensilsHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mUtensilsLayout = Utils.findRequiredViewAsType(source, R.id.details_utensils_plus_winetip_utensils_layout, "field 'mUtensilsLayout'", LinearLayout.class);
        target.mUtensils = Utils.findRequiredViewAsType(source, R.id.details_utensils_plus_winetip_utensils, "field 'mUtensils'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUtensilsLayout = null;
        target.mUtensils = null;

        this.target = null;
    }
}
