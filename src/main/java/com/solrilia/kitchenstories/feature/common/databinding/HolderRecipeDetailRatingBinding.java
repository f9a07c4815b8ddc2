/*
 * Binds a FrameLayout root to the RatingWidget found under it by id. bind throws a
 * NullPointerException naming the id when that widget is absent.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RatingWidget;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailRatingBinding {
  private final FrameLayout rootView;

  public final RatingWidget ratingWidget;

  private HolderRecipeDetailRatingBinding(FrameLayout rootView, RatingWidget ratingWidget) {
    this.rootView = rootView;
    this.ratingWidget = ratingWidget;
  }

  public static HolderRecipeDetailRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.T1;
      RatingWidget ratingWidget = (RatingWidget) ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout. Any other view type fails here with a
      // ClassCastException, even though the lookup has already passed.
      return new HolderRecipeDetailRatingBinding((FrameLayout) rootView, ratingWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
