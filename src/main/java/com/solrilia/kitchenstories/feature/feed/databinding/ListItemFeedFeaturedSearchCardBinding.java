/*
 * Binds a featured search card whose root is a MaterialCardView, exposing its image, image
 * container and title. bind casts the root first, then finds the three children in order and
 * throws a NullPointerException naming the first id whose lookup returns null. The root fills both
 * rootView and card.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedFeaturedSearchCardBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView.
   */
  public final MaterialCardView card;

  public final ImageView image;

  public final ConstraintLayout imageContainer;

  public final TextView title;

  private ListItemFeedFeaturedSearchCardBinding(MaterialCardView rootView,
      MaterialCardView card, ImageView image, ConstraintLayout imageContainer,
      TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  public static ListItemFeedFeaturedSearchCardBinding bind(View rootView) {
    int id;
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.A;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The image container is looked up after the image. If both are missing, the error names the
      // image's id, because the first break wins.
      id = R.id.C;
      ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // card is passed twice, once as the private root and once as the public card field.
      return new ListItemFeedFeaturedSearchCardBinding(card, card,
          image, imageContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public MaterialCardView getRoot() {
    return rootView;
  }
}
