package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.common.databinding.IncludeVideoAutoplayTileBinding;
import com.solrilia.kitchenstories.feature.common.view.StatusBarSpacingView;
import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

/**
 * Combines two nested bindings with a directly bound spacer. The nested bindings own the lookups
 * of their own children.
 */
public final class ListItemFeedModulePlayerBinding {
  private final LinearLayout rootView;

  public final IncludeVideoAutoplayTileBinding videoTile;

  public final IncludeFeedModuleTitleContainerBinding titleContainer;

  public final StatusBarSpacingView statusBarSpacer;

  private ListItemFeedModulePlayerBinding(LinearLayout rootView, IncludeVideoAutoplayTileBinding videoTile,
      IncludeFeedModuleTitleContainerBinding titleContainer, StatusBarSpacingView statusBarSpacer) {
    this.rootView = rootView;
    this.videoTile = videoTile;
    this.titleContainer = titleContainer;
    this.statusBarSpacer = statusBarSpacer;
  }

  public static ListItemFeedModulePlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.x;
      View videoTile = ViewBindings.findChildViewById(rootView, id);
      if (videoTile == null) {
        break missingId;
      }
      // Bound right after its lookup, so an exception from this nested bind surfaces before
      // titleContainer or the spacer are checked.
      IncludeVideoAutoplayTileBinding binding_videoTile = IncludeVideoAutoplayTileBinding.bind(videoTile);

      id = R.id.y;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // If the include lacks either text view, this nested bind throws its own
      // NullPointerException naming its own missing child, not an id from this layout.
      IncludeFeedModuleTitleContainerBinding binding_titleContainer = IncludeFeedModuleTitleContainerBinding.bind(titleContainer);

      id = R.id.X;
      StatusBarSpacingView statusBarSpacer = (StatusBarSpacingView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      return new ListItemFeedModulePlayerBinding((LinearLayout) rootView, binding_videoTile, binding_titleContainer,
          statusBarSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
