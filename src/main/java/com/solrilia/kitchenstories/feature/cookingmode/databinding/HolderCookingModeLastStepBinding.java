/*
 * Gives typed access to the views of the last-step page holder, which bind finds inside a view
 * that is already inflated; the class has no inflate method. bind checks four required children in
 * a fixed order and throws a NullPointerException naming the resource of the first missing ID. One
 * more child is read last without a check and is stored as null when absent. The root must be a
 * ConstraintLayout, and the same object also serves as contentLayout.
 */
package com.solrilia.kitchenstories.feature.cookingmode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderCookingModeLastStepBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton addImage;

  public final ConstraintLayout contentLayout;

  public final ImageView lastStepImage;

  public final ImageView lastStepImagePlaceholder;

  public final TextView titleText;

  /**
   * Null when the layout has no child with this ID, so callers must check it before use.
   */
  public final View optionalView;

  private HolderCookingModeLastStepBinding(ConstraintLayout rootView,
      MaterialButton addImage, ConstraintLayout contentLayout, ImageView lastStepImage,
      ImageView lastStepImagePlaceholder, TextView titleText, View optionalView) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.contentLayout = contentLayout;
    this.lastStepImage = lastStepImage;
    this.lastStepImagePlaceholder = lastStepImagePlaceholder;
    this.titleText = titleText;
    this.optionalView = optionalView;
  }

  public static HolderCookingModeLastStepBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a;
      MaterialButton addImage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // The cast comes after the addImage check. A missing addImage is therefore reported before a
      // root of the wrong type throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.f;
      ImageView lastStepImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastStepImage == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView lastStepImagePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastStepImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.h;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Optional view, may be null
      View optionalView = ViewBindings.findChildViewById(rootView, R.id.p);

      // Reached only once every required view was found; optionalView may still be null.
      return new HolderCookingModeLastStepBinding((ConstraintLayout) rootView, addImage,
          contentLayout, lastStepImage, lastStepImagePlaceholder, titleText, optionalView);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
