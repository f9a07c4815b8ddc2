/*
 * Fills the four nutrition text fields of the holder from the source view. Each field is required
 * and must be a TextView, so construction fails if the layout changes. unbind nulls those fields
 * and the target reference, which leaves the holder without views until it is bound again.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class NutritionsHolder_ViewBinding<T extends NutritionsHolder> implements Unbinder {
  protected T target;

  public NutritionsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNutritionsCal = Utils.findRequiredViewAsType(source, R.id.nutritions_cal_text, "field 'mNutritionsCal'", TextView.class);
    target.mNutritionsProtein = Utils.findRequiredViewAsType(source, R.id.nutritions_protein_text, "field 'mNutritionsProtein'", TextView.class);
    target.mNutritionsFat = Utils.findRequiredViewAsType(source, R.id.nutritions_fat_text, "field 'mNutritionsFat'", TextView.class);
    target.mNutritionsCarb = Utils.findRequiredViewAsType(source, R.id.nutritions_carb_text, "field 'mNutritionsCarb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so calling it twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNutritionsCal = null;
    target.mNutritionsProtein = null;
    target.mNutritionsFat = null;
    target.mNutritionsCarb = null;

    this.target = null;
  }
}
