/*
 * Binds a ConstraintLayout root to a title TextView, an ImageView, a ViewStub and an overlay
 * ImageView, all found by id; container is the root itself. bind checks the four children in that
 * order. It throws on the first one missing and names its resource.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailTopImageBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final ImageView imageView;

  public final ViewStub stub;

  public final ImageView overlayImageView;

  private HolderRecipeDetailTopImageBinding(ConstraintLayout rootView,
      ConstraintLayout container, TextView titleView,
      ImageView imageView, ViewStub stub, ImageView overlayImageView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.stub = stub;
    this.overlayImageView = overlayImageView;
  }

  public static HolderRecipeDetailTopImageBinding bind(View rootView) {
    // The root is cast before the lookups and reused as container. So container and rootView
    // always refer to the same ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.g2;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.h2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.i2;
      // The ViewStub must still be in the hierarchy when bind runs. Once inflated, a ViewStub
      // removes itself from its parent, so binding after inflation can fail this lookup.
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.j2;
      ImageView overlayImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      return new HolderRecipeDetailTopImageBinding((ConstraintLayout) rootView, container, titleView,
          imageView, stub, overlayImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
