/*
 * Binds a layout rooted in a ConstraintLayout to a TextView and an ImageView, found under the root
 * by IDs J and h1. bind checks both in that order and passes them to a private constructor that
 * stores them in final fields.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewHolderTopImageBinding {
  /**
   * The root is a ConstraintLayout, so bind's root cast throws ClassCastException for a
   * FrameLayout or any other root type.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ImageView ugcPreviewParallaxImage;

  private PreviewHolderTopImageBinding(ConstraintLayout rootView,
      TextView titleText, ImageView ugcPreviewParallaxImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.ugcPreviewParallaxImage = ugcPreviewParallaxImage;
  }

  public static PreviewHolderTopImageBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If J is missing, id stays R.id.J and h1 is never searched; if only h1 is missing, the error
    // names h1.
    missingId: {
      id = R.id.J;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h1;
      ImageView ugcPreviewParallaxImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ugcPreviewParallaxImage == null) {
        break missingId;
      }

      return new PreviewHolderTopImageBinding((ConstraintLayout) rootView, titleText, ugcPreviewParallaxImage);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
