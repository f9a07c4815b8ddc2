/*
 * Wraps a recipe card list item: bind finds five required child views in order and throws a
 * NullPointerException naming the first one missing. The root must be a RelativeLayout and is
 * stored twice, as the private rootView and as the public rootLayout.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.personalisation.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemSurveyRecipeCardBinding {
  private final RelativeLayout rootView;

  public final ConstraintLayout contentLayout;

  public final MaterialCardView cardView;

  /**
   * Same object as rootView, exposed publicly; it comes from the root itself, not from a child
   * lookup.
   */
  public final RelativeLayout rootLayout;

  public final ImageView image;

  public final TextView titleView;

  public final TextView subtitleView;

  private ListItemSurveyRecipeCardBinding(RelativeLayout rootView,
      ConstraintLayout contentLayout, MaterialCardView cardView,
      RelativeLayout rootLayout, ImageView image, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static ListItemSurveyRecipeCardBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failed view; e.g. a missing image
    // leaves R.id.p, and the title and subtitle are never looked up.
    missingId: {
      id = R.id.b;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.o;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so id still holds R.id.o until
      // the next assignment, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.p;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.q;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.r;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ListItemSurveyRecipeCardBinding((RelativeLayout) rootView, contentLayout, cardView,
          rootLayout, image, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
