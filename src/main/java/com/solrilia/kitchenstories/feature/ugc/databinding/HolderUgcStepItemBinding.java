/*
 * Binds a FrameLayout-rooted layout to ten typed child views: a ConstraintLayout, five ImageViews,
 * two TextViews, a RoundedFrameLayout and a MaterialToolbar. bind looks them up under the root by
 * IDs X, Y, Z and a0 through g0, casts each to its field type and passes all ten to the private
 * constructor, which only assigns final fields. The first missing view stops the lookups and
 * raises an error that names that view's resource.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class HolderUgcStepItemBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout containerLayout;

  public final ImageView stepImage;

  public final TextView stepText;

  public final ImageView thumbnail1;

  public final ImageView stepsEntryListItemImage;

  public final ImageView stepsEntryListItemEmptyImageIcon;

  public final RoundedFrameLayout roundedFrame;

  public final MaterialToolbar toolbar;

  public final TextView captionText;

  public final ImageView stepsEntryListItemVideoIcon;

  /**
   * Argument order matches field order. Because five parameters are ImageView, passing them in
   * another order still compiles but attaches the wrong view to each field.
   */
  private HolderUgcStepItemBinding(FrameLayout rootView,
      ConstraintLayout containerLayout, ImageView stepImage,
      TextView stepText, ImageView thumbnail1, ImageView stepsEntryListItemImage,
      ImageView stepsEntryListItemEmptyImageIcon, RoundedFrameLayout roundedFrame,
      MaterialToolbar toolbar, TextView captionText, ImageView stepsEntryListItemVideoIcon) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.stepImage = stepImage;
    this.stepText = stepText;
    this.thumbnail1 = thumbnail1;
    this.stepsEntryListItemImage = stepsEntryListItemImage;
    this.stepsEntryListItemEmptyImageIcon = stepsEntryListItemEmptyImageIcon;
    this.roundedFrame = roundedFrame;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.stepsEntryListItemVideoIcon = stepsEntryListItemVideoIcon;
  }

  /**
   * Returns a fully populated binding or throws, and never returns null. A wrong class at any ID,
   * or a root that is not a FrameLayout, appears as ClassCastException rather than as the
   * missing-view error.
   */
  public static HolderUgcStepItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // All ten lookups share one id variable. A break leaves it at the ID that failed, so with X
    // through c0 found and d0 missing, id is R.id.d0 when control reaches the throw.
    missingId: {
      id = R.id.X;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      ImageView stepImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView stepText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // thumbnail1, stepsEntryListItemImage and stepsEntryListItemEmptyImageIcon come from a0, b0 and c0 in that order. Swapping IDs
      // here swaps which field gets which view.
      id = R.id.a0;
      ImageView thumbnail1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.b0;
      ImageView stepsEntryListItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepsEntryListItemImage == null) {
        break missingId;
      }

      id = R.id.c0;
      ImageView stepsEntryListItemEmptyImageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepsEntryListItemEmptyImageIcon == null) {
        break missingId;
      }

      // This lookup and the three after it run only if every earlier view was found.
      id = R.id.d0;
      RoundedFrameLayout roundedFrame = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundedFrame == null) {
        break missingId;
      }

      id = R.id.e0;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.g0;
      ImageView stepsEntryListItemVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stepsEntryListItemVideoIcon == null) {
        break missingId;
      }

      // Reached only after all ten views resolved, so no constructor argument is null.
      return new HolderUgcStepItemBinding((FrameLayout) rootView, containerLayout, stepImage,
          stepText, thumbnail1, stepsEntryListItemImage, stepsEntryListItemEmptyImageIcon, roundedFrame, toolbar, captionText,
          stepsEntryListItemVideoIcon);
    }
    // The error is built from the resource name of the failing ID; getResourceName throws
    // Resources.NotFoundException if rootView's resources do not contain that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
