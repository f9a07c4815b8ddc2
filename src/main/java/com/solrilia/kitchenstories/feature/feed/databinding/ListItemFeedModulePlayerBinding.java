/*
 * Binds a feed player item whose LinearLayout root holds two included sub-layouts and a status bar
 * spacing view. bind finds each include's root view by id and passes it to that include's own
 * bind, so this binding exposes nested binding objects rather than the included views directly. A
 * missing include root or spacing view throws a NullPointerException here, naming its id. A
 * missing view inside an include is reported by the nested bind instead.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.common.databinding.IncludeVideoAutoplayTileBinding;
import com.solrilia.kitchenstories.feature.common.view.StatusBarSpacingView;
import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModulePlayerBinding {
  private final LinearLayout rootView;

  public final IncludeVideoAutoplayTileBinding feedModulePlayerTile;

  /**
   * Its recipeLinkText may be null, since the nested bind does not require that view.
   */
  public final IncludeFeedModuleTitleContainerBinding titleContainer;

  public final StatusBarSpacingView statusBarSpacing;

  private ListItemFeedModulePlayerBinding(LinearLayout rootView, IncludeVideoAutoplayTileBinding feedModulePlayerTile,
      IncludeFeedModuleTitleContainerBinding titleContainer, StatusBarSpacingView statusBarSpacing) {
    this.rootView = rootView;
    this.feedModulePlayerTile = feedModulePlayerTile;
    this.titleContainer = titleContainer;
    this.statusBarSpacing = statusBarSpacing;
  }

  public static ListItemFeedModulePlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.x;
      View feedModulePlayerTile = ViewBindings.findChildViewById(rootView, id);
      if (feedModulePlayerTile == null) {
        break missingId;
      }
      // The nested bind runs before the title container is looked up. A missing view inside the
      // video tile therefore throws from there, and the later lookups never run.
      IncludeVideoAutoplayTileBinding binding_videoTile = IncludeVideoAutoplayTileBinding.bind(feedModulePlayerTile);

      id = R.id.y;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      IncludeFeedModuleTitleContainerBinding binding_titleContainer = IncludeFeedModuleTitleContainerBinding.bind(titleContainer);

      id = R.id.X;
      StatusBarSpacingView statusBarSpacing = (StatusBarSpacingView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacing == null) {
        break missingId;
      }

      return new ListItemFeedModulePlayerBinding((LinearLayout) rootView, binding_videoTile, binding_titleContainer,
          statusBarSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
