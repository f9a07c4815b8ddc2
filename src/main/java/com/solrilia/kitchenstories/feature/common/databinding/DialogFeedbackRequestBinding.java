/*
 * Wraps an already inflated constraint-layout dialog containing five material buttons, an image
 * view and two text views. The root itself is also exposed as contentLayout. The only entry point
 * is bind, which checks eight children by id in a fixed order, d1 through k1. It throws a
 * NullPointerException naming the first child that is missing, and otherwise builds the binding.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackRequestBinding {
  /**
   * Same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Not a child lookup: bind sets this to the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final TextView secondText;

  private DialogFeedbackRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull ImageView imageView, @NonNull MaterialButton fourthButton,
      @NonNull TextView firstText, @NonNull MaterialButton fifthButton,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.fourthButton = fourthButton;
    this.firstText = firstText;
    this.fifthButton = fifthButton;
    this.secondText = secondText;
  }

  /**
   * Works on an existing view only; the caller inflates it.
   */
  @NonNull
  public static DialogFeedbackRequestBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A null lookup breaks out of the block with id left at the failing id; lookups after the miss
    // are skipped.
    missingId: {
      id = R.id.d1;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The cast runs after the first button is found, so a non-ConstraintLayout root with d1
      // present fails here with ClassCastException; if d1 is missing, the missing-view error wins.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.e1;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.f1;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The single image view sits in the middle of the sequence, after d1, e1 and f1; it is
      // checked only if those three buttons were found.
      id = R.id.g1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.h1;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.j1;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is cast again here for
      // rootView.
      return new DialogFeedbackRequestBinding((ConstraintLayout) rootView, firstButton,
          contentLayout, secondButton, thirdButton, imageView, fourthButton, firstText, fifthButton,
          secondText);
    }
    // Only a break leads here, so id names the first of d1 to k1 that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
