/*
 * Binds a category tile whose root is a MaterialCardView, exposing its image and label. bind
 * requires both children and throws a NullPointerException naming the first one not found. Only
 * after both are found does it cast the root.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemCategoriesBinding {
  private final MaterialCardView rootView;

  public final ImageView image;

  public final TextView labelText;

  private ListItemCategoriesBinding(MaterialCardView rootView, ImageView image,
      TextView labelText) {
    this.rootView = rootView;
    this.image = image;
    this.labelText = labelText;
  }

  public static ListItemCategoriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.A;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Lookups are scoped to this root, so other layouts of this module can use the same id for a
      // title view without conflict.
      id = R.id.f0;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children are present.
      return new ListItemCategoriesBinding((MaterialCardView) rootView, image, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public MaterialCardView getRoot() {
    return rootView;
  }
}
