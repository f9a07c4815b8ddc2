/*
 * Wraps an already inflated recommendation row in typed view fields; bind checks two text views
 * and one image view by id, and the holder exists only when all three are found.
 */
package com.solrilia.kitchenstories.feature.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.video.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsVideoRecommendationBinding {
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final ImageView image;

  public final ConstraintLayout recommendationLayout;

  public final TextView subtitleView;

  private DetailsVideoRecommendationBinding(ConstraintLayout rootView,
      TextView titleView, ImageView image,
      ConstraintLayout recommendationLayout, TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.image = image;
    this.recommendationLayout = recommendationLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * Offers bind only, so the caller inflates the row; the root must be a ConstraintLayout because
   * it is cast twice, once as recommendationLayout and once as the root.
   */
  public static DetailsVideoRecommendationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.e;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout recommendationLayout = (ConstraintLayout) rootView;

      id = R.id.q;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new DetailsVideoRecommendationBinding((ConstraintLayout) rootView, titleView,
          image, recommendationLayout, subtitleView);
    }
    // Reached only through a break; id names the first lookup that came back null, and the message
    // uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
