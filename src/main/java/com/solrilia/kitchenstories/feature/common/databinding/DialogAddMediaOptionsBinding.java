/*
 * Wraps an already inflated linear layout that must contain four material buttons. The only entry
 * point is bind, which finds each button by id in a fixed order. It builds the binding only if all
 * four are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogAddMediaOptionsBinding {
  /**
   * Set only from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  private DialogAddMediaOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  /**
   * Takes an inflated view and only looks children up, so the caller owns inflation and attaching.
   */
  @NonNull
  public static DialogAddMediaOptionsBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block with id still holding that button's id,
    // which the code after the block reports.
    missingId: {
      // Lookup order is L, g0, S2, T2; the first miss ends the search, so later buttons are never
      // checked.
      id = R.id.L;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.g0;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.S2;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.T2;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // The root is cast only here, after all four buttons are found; a non-LinearLayout root
      // therefore throws ClassCastException only when no button is missing.
      return new DialogAddMediaOptionsBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton);
    }
    // Reached only via a break, so id names the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
