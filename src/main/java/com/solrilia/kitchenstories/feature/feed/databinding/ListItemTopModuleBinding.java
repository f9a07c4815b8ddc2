/*
 * Binds a top-module tile layout under a ConstraintLayout root. It holds a nested
 * TopModuleTileContentBinding, a MaterialCardView, an ImageView and two views that may be absent.
 * bind fills the required views or throws a NullPointerException naming the first missing id,
 * while the two optional lookups never cause a failure.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ListItemTopModuleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopModuleTileContentBinding tileContent;

  /**
   * This is null when the inflated layout has no view with id R.id.i, so callers must check it
   * before use; view behaves the same way for R.id.M.
   */
  @Nullable
  public final Space space;

  @Nullable
  public final View view;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView topModuleImage;

  private ListItemTopModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopModuleTileContentBinding tileContent, @Nullable Space space,
      @Nullable View view, @NonNull MaterialCardView cardView, @NonNull ImageView topModuleImage) {
    this.rootView = rootView;
    this.tileContent = tileContent;
    this.space = space;
    this.view = view;
    this.cardView = cardView;
    this.topModuleImage = topModuleImage;
  }

  @NonNull
  public static ListItemTopModuleBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.g;
      View tileContentView = ViewBindings.findChildViewById(rootView, id);
      if (tileContentView == null) {
        break missingId;
      }
      // TopModuleTileContentBinding.bind throws its own NullPointerException if any of the tile's
      // five required children is missing. Such a tile error therefore surfaces here, before the
      // card and image are checked.
      TopModuleTileContentBinding tileContentBinding =
          TopModuleTileContentBinding.bind(tileContentView);

      // These two views are optional and may be null.
      Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.i);

      // Neither optional lookup assigns id, so they never change which id a later failure reports.
      View view = ViewBindings.findChildViewById(rootView, R.id.M);

      id = R.id.l0;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.n0;
      ImageView topModuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topModuleImage == null) {
        break missingId;
      }

      return new ListItemTopModuleBinding((ConstraintLayout) rootView, tileContentBinding, space,
          view, cardView, topModuleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
