package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemCategoriesBinding {
  private final MaterialCardView rootView;

  public final ImageView iconImage;

  public final TextView labelText;

  private ListItemCategoriesBinding(MaterialCardView rootView, ImageView iconImage,
      TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /**
   * The root is cast to MaterialCardView only after both children are found.
   */
  public static ListItemCategoriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.A;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Other bindings in this package also look up R.id.f0. Here it must resolve to a TextView,
      // or the cast fails.
      id = R.id.f0;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ListItemCategoriesBinding((MaterialCardView) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
