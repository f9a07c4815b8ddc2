/*
 * Binds a FrameLayout root to four required TextViews, found by id in a fixed order. bind tries
 * each id in turn and stops at the first one that finds nothing. Otherwise it builds the binding
 * from all four plus the cast root.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailNutritionsBinding {
  private final FrameLayout rootView;

  public final TextView firstValue;

  public final TextView secondValue;

  public final TextView thirdValue;

  public final TextView fourthValue;

  private HolderRecipeDetailNutritionsBinding(FrameLayout rootView,
      TextView firstValue, TextView secondValue, TextView thirdValue,
      TextView fourthValue) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
  }

  public static HolderRecipeDetailNutritionsBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. If the third lookup fails, id still holds R.id.L1, and
    // the error below reports that resource's name.
    missingId: {
      id = R.id.J1;
      TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.K1;
      TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.L1;
      TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.M1;
      TextView fourthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      return new HolderRecipeDetailNutritionsBinding((FrameLayout) rootView, firstValue, secondValue,
          thirdValue, fourthValue);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
