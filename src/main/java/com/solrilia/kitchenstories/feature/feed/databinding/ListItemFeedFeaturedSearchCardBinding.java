package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

/**
 * rootView and cardContainer are the same MaterialCardView instance.
 */
public final class ListItemFeedFeaturedSearchCardBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardContainer;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  private ListItemFeedFeaturedSearchCardBinding(MaterialCardView rootView,
      MaterialCardView cardContainer, ImageView imageView, ConstraintLayout contentLayout,
      TextView labelText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  public static ListItemFeedFeaturedSearchCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast runs before the lookups, so a wrong root type fails before any missing-child
      // message.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.A;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // R.id.C is a MaterialCardView in other bindings of this package, but under this root it
      // must be a ConstraintLayout.
      id = R.id.C;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ListItemFeedFeaturedSearchCardBinding(cardContainer, cardContainer,
          imageView, contentLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
