/*
 * Links UtensilsHolder's two fields to its row's views and clears them on unbind; a second unbind
 * throws.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.annotation.CallSuper;
import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UtensilsHolder_ViewBinding implements Unbinder {
  private UtensilsHolder target;

  public UtensilsHolder_ViewBinding(UtensilsHolder target, View source) {
    this.target = target;

    // R here is the imported android.support.design class, so container is looked up by that id,
    // while utensils uses the app's R explicitly.
    target.mUtensilsLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mUtensilsLayout'", LinearLayout.class);
    target.mUtensils = Utils.findRequiredViewAsType(source, com.solrilia.kitchenstories.R.id.utensils, "field 'mUtensils'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UtensilsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUtensilsLayout = null;
    target.mUtensils = null;
  }
}
