/*
 * Wraps an already inflated constraint-layout bottom sheet containing a button, a divider, and two
 * number pickers from the shawnlin NumberPicker library, each with a text label. The only entry
 * point is bind, which looks up six required children by id in order. It throws a
 * NullPointerException naming the first one that is missing; otherwise it builds the binding.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBindings;

public final class DialogBottomSheetPickerBinding {
  /**
   * Filled by the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final TextView secondLabel;

  private DialogBottomSheetPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull View divider, @NonNull NumberPicker firstPicker,
      @NonNull TextView firstLabel, @NonNull NumberPicker secondPicker,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.firstPicker = firstPicker;
    this.firstLabel = firstLabel;
    this.secondPicker = secondPicker;
    this.secondLabel = secondLabel;
  }

  /**
   * Binds an existing view only; inflating and attaching are left to the caller.
   */
  @NonNull
  public static DialogBottomSheetPickerBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Lookup order is n, o, p, q, r, s; each miss breaks out with id left at the id just tried, so
    // later ids go unchecked.
    missingId: {
      id = R.id.n;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so any view type with this id is accepted; it is
      // still required.
      id = R.id.o;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each picker is looked up just before its label, p then q and r then s.
      id = R.id.p;
      NumberPicker firstPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.q;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.r;
      NumberPicker secondPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.s;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast only once all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogBottomSheetPickerBinding((ConstraintLayout) rootView, button, divider,
          firstPicker, firstLabel, secondPicker, secondLabel);
    }
    // Only a break reaches here, so id is the first of the six ids whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
