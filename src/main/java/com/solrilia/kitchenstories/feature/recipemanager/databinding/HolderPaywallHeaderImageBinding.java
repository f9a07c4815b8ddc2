/*
 * Binds a ConstraintLayout root to its single required header image. With only one child to find,
 * bind uses a plain if instead of a labeled block, and throws NullPointerException with the
 * resource name when the image is absent.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.recipemanager.R;

import androidx.viewbinding.ViewBindings;

public final class HolderPaywallHeaderImageBinding {
  private final ConstraintLayout rootView;

  public final ImageView headerImage;

  private HolderPaywallHeaderImageBinding(ConstraintLayout rootView, ImageView headerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
  }

  public static HolderPaywallHeaderImageBinding bind(View rootView) {
    int id = R.id.k;
    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (headerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after the image has been found.
    return new HolderPaywallHeaderImageBinding((ConstraintLayout) rootView, headerImage);
  }
}
