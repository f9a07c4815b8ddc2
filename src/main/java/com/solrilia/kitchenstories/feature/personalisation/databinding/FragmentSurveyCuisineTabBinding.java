/*
 * Wraps a cuisine tab layout: bind looks up three required views, stops at the first missing one
 * and throws a NullPointerException naming its resource ID; otherwise it returns a binding whose
 * root is cast to LinearLayout.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.personalisation.R;
import com.solrilia.kitchenstories.feature.personalisation.ui.cuisine.CuisineOptions;

import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyCuisineTabBinding {
  private final LinearLayout rootView;

  /**
   * The public final view fields are assigned once, in the private constructor, which only bind
   * calls.
   */
  public final CuisineOptions cuisineOptions;

  public final TextView cuisineTitle;

  public final TextView cuisineDescription;

  private FragmentSurveyCuisineTabBinding(LinearLayout rootView,
      CuisineOptions cuisineOptions, TextView cuisineTitle,
      TextView cuisineDescription) {
    this.rootView = rootView;
    this.cuisineOptions = cuisineOptions;
    this.cuisineTitle = cuisineTitle;
    this.cuisineDescription = cuisineDescription;
  }

  public static FragmentSurveyCuisineTabBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it set to the view that was not found.
    missingId: {
      id = R.id.e;
      CuisineOptions cuisineOptions = (CuisineOptions) ViewBindings.findChildViewById(rootView, id);
      if (cuisineOptions == null) {
        break missingId;
      }

      id = R.id.f;
      TextView cuisineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitle == null) {
        break missingId;
      }

      id = R.id.g;
      TextView cuisineDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cuisineDescription == null) {
        break missingId;
      }

      return new FragmentSurveyCuisineTabBinding((LinearLayout) rootView, cuisineOptions,
          cuisineTitle, cuisineDescription);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
