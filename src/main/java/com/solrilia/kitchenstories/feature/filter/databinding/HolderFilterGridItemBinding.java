/*
 * Binds a filter grid cell's layout, whose root is a card, to typed fields for its container,
 * image and title. bind casts the root first, then looks up the three children in order and throws
 * naming the first id not found.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.filter.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class HolderFilterGridItemBinding {
  public final MaterialCardView card;

  public final LinearLayout container;

  public final ImageView image;

  public final TextView title;

  private final MaterialCardView rootView;

  private HolderFilterGridItemBinding(MaterialCardView rootView,
      MaterialCardView card, LinearLayout container, ImageView image,
      TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.image = image;
    this.title = title;
  }

  public static HolderFilterGridItemBinding bind(View view) {
    // The cast happens before any lookup, so a root that is not a MaterialCardView fails at once.
    // The same card is then stored as both rootView and card.
    final MaterialCardView card = (MaterialCardView) view;

    int id;
    missingId: {
      id = R.id.c;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.e;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new HolderFilterGridItemBinding(card, card, container, image, title);
    }
    // id holds whichever lookup broke out, for example R.id.d when the image is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
