/*
 * Holds typed references for a CoordinatorLayout root and its FeedItemListView child. bind casts
 * the root and finds the list by id. If the list is absent, it throws a NullPointerException
 * naming the id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;

import androidx.viewbinding.ViewBindings;

public final class FragmentFeedItemListBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout contentLayout;

  public final FeedItemListView feedItemList;

  private FragmentFeedItemListBinding(CoordinatorLayout rootView,
      CoordinatorLayout contentLayout, FeedItemListView feedItemList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.feedItemList = feedItemList;
  }

  public static FragmentFeedItemListBinding bind(View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast to CoordinatorLayout, so it and rootView are the same
      // object. A root of another type throws ClassCastException before the lookup runs.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      // The list id is shared with FragmentFeedItemListWithSwipeToRefreshBinding.
      id = R.id.M0;
      FeedItemListView feedItemList = ViewBindings.findChildViewById(rootView, id);
      if (feedItemList == null) {
        break missingId;
      }

      return new FragmentFeedItemListBinding((CoordinatorLayout) rootView, contentLayout,
          feedItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
