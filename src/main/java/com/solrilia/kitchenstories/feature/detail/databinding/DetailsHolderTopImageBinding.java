/*
 * Binds a ConstraintLayout root to an image, a ViewStub, a second image and a caption text, each
 * of them required and found by ID in bind. The root itself also fills imageFrame, so imageFrame
 * and getRoot return the same object. The first absent child stops bind with a
 * NullPointerException that names its resource.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderTopImageBinding {
  private final ConstraintLayout rootView;

  public final ImageView topImage;

  public final ConstraintLayout imageFrame;

  public final ViewStub imageStub;

  public final ImageView parallaxTopImage;

  public final TextView captionText;

  private DetailsHolderTopImageBinding(ConstraintLayout rootView,
      ImageView topImage, ConstraintLayout imageFrame,
      ViewStub imageStub, ImageView parallaxTopImage, TextView captionText) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.imageFrame = imageFrame;
    this.imageStub = imageStub;
    this.parallaxTopImage = parallaxTopImage;
    this.captionText = captionText;
  }

  public static DetailsHolderTopImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.q;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // This cast runs before the stub lookup, so a root of another type throws ClassCastException
      // even when later children would also be missing.
      ConstraintLayout imageFrame = (ConstraintLayout) rootView;

      id = R.id.x;
      // A ViewStub removes itself from the hierarchy once it is inflated, so this lookup finds it
      // only while the stub is still uninflated.
      ViewStub imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.A;
      ImageView parallaxTopImage = ViewBindings.findChildViewById(rootView, id);
      if (parallaxTopImage == null) {
        break missingId;
      }

      id = R.id.I;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new DetailsHolderTopImageBinding((ConstraintLayout) rootView, topImage, imageFrame,
          imageStub, parallaxTopImage, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
