/*
 * Binds a FrameLayout root to a required MaterialButton and a RelativeLayout, both found by id.
 * bind looks up the button first, then the layout, and throws on the first one missing. When both
 * are absent, the button's id is the one reported.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailShoppingListButtonBinding {
  private final FrameLayout rootView;

  public final MaterialButton shoppingListButton;

  public final RelativeLayout shoppingListLayout;

  private HolderRecipeDetailShoppingListButtonBinding(FrameLayout rootView,
      MaterialButton shoppingListButton, RelativeLayout shoppingListLayout) {
    this.rootView = rootView;
    this.shoppingListButton = shoppingListButton;
    this.shoppingListLayout = shoppingListLayout;
  }

  public static HolderRecipeDetailShoppingListButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.u;
      MaterialButton shoppingListButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      // Reached only once the button was found. Reassigning id here means any failure from now on
      // names R.id.F instead of R.id.u.
      id = R.id.F;
      RelativeLayout shoppingListLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shoppingListLayout == null) {
        break missingId;
      }

      // Both children are non-null at this point, so the public fields of the returned binding can
      // be used without null checks.
      return new HolderRecipeDetailShoppingListButtonBinding((FrameLayout) rootView,
          shoppingListButton, shoppingListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
