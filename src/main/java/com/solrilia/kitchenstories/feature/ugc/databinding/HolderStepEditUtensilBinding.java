/*
 * Binds a FrameLayout-rooted layout to six typed child views: two TextViews, a ConstraintLayout,
 * two ImageViews and a MaterialToolbar. bind finds them under the root by IDs f2, g2, h2, i2, j2
 * and k2 in that order, casts each to its field type and passes them to the private constructor,
 * which only assigns final fields.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class HolderStepEditUtensilBinding {
  private final FrameLayout rootView;

  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final MaterialToolbar toolbar;

  public final TextView subtitleView;

  private HolderStepEditUtensilBinding(FrameLayout rootView, TextView titleView,
      ConstraintLayout contentLayout, ImageView leftImage,
      ImageView rightImage, MaterialToolbar toolbar,
      TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
  }

  /**
   * Never returns null: it returns a binding with all six fields set, or it throws. A found view
   * whose class does not match its field fails with ClassCastException at the cast.
   */
  public static HolderStepEditUtensilBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return. For example, a missing i2 ends the block with id equal to R.id.i2,
    // and the error message names that view.
    missingId: {
      id = R.id.f2;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.g2;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.h2;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.j2;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HolderStepEditUtensilBinding((FrameLayout) rootView, titleView, contentLayout,
          leftImage, rightImage, toolbar, subtitleView);
    }
    // The message carries the resource name of the failing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
