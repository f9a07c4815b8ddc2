/*
 * Connects NutritionsHolder to its layout. The constructor looks up the four nutrition text views
 * by id in the holder's root view and stores them in the holder's fields. unbind clears those
 * fields again, so the holder stops referencing the views.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class NutritionsHolder_ViewBinding implements Unbinder {
    private NutritionsHolder target;

    public NutritionsHolder_ViewBinding(NutritionsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted field name appears in that error.
        target.mNutritionsCal = Utils.findRequiredViewAsType(source, R.id.nutritions_cal_text, "field 'mNutritionsCal'", TextView.class);
        target.mNutritionsProtein = Utils.findRequiredViewAsType(source, R.id.nutritions_protein_text, "field 'mNutritionsProtein'", TextView.class);
        target.mNutritionsFat = Utils.findRequiredViewAsType(source, R.id.nutritions_fat_text, "field 'mNutritionsFat'", TextView.class);
        target.mNutritionsCarb = Utils.findRequiredViewAsType(source, R.id.nutritions_carb_text, "field 'mNutritionsCarb'", TextView.class);
    }

    @Override
    public void unbind() {
        NutritionsHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNutritionsCal = null;
        target.mNutritionsProtein = null;
        target.mNutritionsFat = null;
        target.mNutritionsCarb = null;
    }
}
