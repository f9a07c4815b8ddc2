/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds typed references to five
 * required children: two images, a frame and two text views. Callers either use inflate, which
 * hands the new root to bind, or pass an already inflated root to bind directly. bind looks each
 * child up by ID and stops at the first one that is absent, so a binding that is returned always
 * holds non-null children, and getRoot gives back the same root that bind received.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class ArticleImageViewBinding {
  private final RelativeLayout rootView;

  public final ImageView primaryImage;

  public final ImageView image;

  public final FrameLayout imageContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  private ArticleImageViewBinding(RelativeLayout rootView, ImageView primaryImage,
      ImageView image, FrameLayout imageContainer,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.image = image;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ArticleImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the attach is
    // deferred; with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleImageViewBinding bind(View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the first missing view
    // for the exception message.
    int id;
    missingId: {
      id = R.id.u;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.w;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.D;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.E;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ArticleImageViewBinding((RelativeLayout) rootView, primaryImage, image,
          imageContainer, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
