/*
 * Binds a FrameLayout root to one required FeedItemTileView child, which bind finds by ID, and
 * exposes the root through getRoot. A missing child makes bind throw NullPointerException naming
 * its resource, and a root of another type makes the cast throw ClassCastException.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;
import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class HolderArticleDetailRecipeBinding {
  private final FrameLayout rootView;

  public final FeedItemTileView recipeTile;

  private HolderArticleDetailRecipeBinding(FrameLayout rootView,
      FeedItemTileView recipeTile) {
    this.rootView = rootView;
    this.recipeTile = recipeTile;
  }

  public static HolderArticleDetailRecipeBinding bind(View rootView) {
    int id;
    missingId: {
      // With only one lookup, this is the ID reported whenever bind fails on a missing view.
      id = R.id.t;
      FeedItemTileView recipeTile = ViewBindings.findChildViewById(rootView, id);
      if (recipeTile == null) {
        break missingId;
      }

      return new HolderArticleDetailRecipeBinding((FrameLayout) rootView, recipeTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
