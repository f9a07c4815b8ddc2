/*
 * Wraps an inflated rating layout and keeps direct references to its label, five star images and a
 * nested LinearLayout, so callers reach them without repeated lookups. inflate builds the view
 * tree and hands its root to bind. bind resolves every child in a fixed order and fails with the
 * resource name of the first child it cannot find.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetRatingBinding {
  private final LinearLayout rootView;

  public final TextView ratingLabel;

  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  public final LinearLayout starsContainer;

  private WidgetRatingBinding(LinearLayout rootView, TextView ratingLabel,
      ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5, LinearLayout starsContainer) {
    this.rootView = rootView;
    this.ratingLabel = ratingLabel;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsContainer = starsContainer;
  }

  public static WidgetRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root rather than
    // the parent; attaching is done by addView below, and bind receives the root either way.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetRatingBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first child that was not found; for example, if the star2 lookup fails,
    // id still holds R.id.F2 when the message is built.
    missingId: {
      id = R.id.U1;
      TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.F2;
      ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.G2;
      ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.H2;
      ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.J2;
      LinearLayout starsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the bound root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new WidgetRatingBinding((LinearLayout) rootView, ratingLabel, star1, star2, star3,
          star4, star5, starsContainer);
    }
    // Turns the numeric ID into its full resource name so the exception says which view is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
