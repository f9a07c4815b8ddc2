/*
 * Wraps a FrameLayout root and one required MaterialButton. bind looks the button up by id and
 * returns a binding holding both; if the button is not found, it throws and names the missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailLastStepBinding {
  private final FrameLayout rootView;

  public final MaterialButton button;

  private HolderRecipeDetailLastStepBinding(FrameLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public static HolderRecipeDetailLastStepBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to one shared error path. id
    // holds the last id tried, so the message names the view that was not found.
    missingId: {
      id = R.id.D1;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new HolderRecipeDetailLastStepBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
