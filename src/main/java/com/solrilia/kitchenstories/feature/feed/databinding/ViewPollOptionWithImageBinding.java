/*
 * Binds a poll option layout with an image under a ConstraintLayout root: two ImageViews, a title
 * TextView, a result overlay View and a value TextView. inflate creates the view from R.layout.r
 * and hands it to bind. bind looks the five ids up in a fixed order and returns a binding only
 * when all are found; otherwise it throws a NullPointerException with the first missing id's
 * resource name. It uses the same ids R.id.E, R.id.P, R.id.U and R.id.V as the text-only option
 * binding and adds R.id.O.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPollOptionWithImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pollOptionImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View resultOverlay;

  @NonNull
  public final TextView valueText;

  private ViewPollOptionWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pollOptionImage, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull View resultOverlay, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.pollOptionImage = pollOptionImage;
    this.imageView = imageView;
    this.titleText = titleText;
    this.resultOverlay = resultOverlay;
    this.valueText = valueText;
  }

  @NonNull
  public static ViewPollOptionWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params: with attachToRoot false, the view is not added until
    // the check below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollOptionWithImageBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each lookup first stores its id, so the labeled break leaves id on the first view not found.
    // For example, if only pollOptionImage was found, the message names R.id.O.
    missingId: {
      id = R.id.E;
      ImageView pollOptionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pollOptionImage == null) {
        break missingId;
      }

      id = R.id.O;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.P;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.U;
      View resultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (resultOverlay == null) {
        break missingId;
      }

      id = R.id.V;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewPollOptionWithImageBinding((ConstraintLayout) rootView, pollOptionImage,
          imageView, titleText, resultOverlay, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required resultOverlay with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
