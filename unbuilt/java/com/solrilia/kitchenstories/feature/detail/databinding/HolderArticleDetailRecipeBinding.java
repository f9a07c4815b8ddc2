package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;
import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class HolderArticleDetailRecipeBinding {
  private final FrameLayout rootView;

  public final FeedItemTileView recipeTileView;

  private HolderArticleDetailRecipeBinding(FrameLayout rootView,
      FeedItemTileView recipeTileView) {
    this.rootView = rootView;
    this.recipeTileView = recipeTileView;
  }

  /**
   * rootView must be a FrameLayout holding a FeedItemTileView under the looked-up id. Otherwise
   * the cast throws, or bind raises a NullPointerException naming the missing id.
   */
  public static HolderArticleDetailRecipeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.t;
      FeedItemTileView recipeTileView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTileView == null) {
        break missingId;
      }

      return new HolderArticleDetailRecipeBinding((FrameLayout) rootView, recipeTileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
