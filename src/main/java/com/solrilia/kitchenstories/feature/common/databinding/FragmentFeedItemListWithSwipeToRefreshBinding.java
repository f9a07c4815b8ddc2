/*
 * Holds typed references for a CoordinatorLayout root, a FeedItemListView and a
 * SwipeRefreshLayout. bind casts the root, then finds the list and after it the refresh layout by
 * id. It throws, naming whichever id is absent first.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;

import androidx.viewbinding.ViewBindings;

public final class FragmentFeedItemListWithSwipeToRefreshBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout contentLayout;

  public final FeedItemListView feedItemList;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFeedItemListWithSwipeToRefreshBinding(CoordinatorLayout rootView,
      CoordinatorLayout contentLayout, FeedItemListView feedItemList,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.feedItemList = feedItemList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static FragmentFeedItemListWithSwipeToRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException; contentLayout aliases rootView.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      id = R.id.M0;
      FeedItemListView feedItemList = ViewBindings.findChildViewById(rootView, id);
      if (feedItemList == null) {
        break missingId;
      }

      // findChildViewById searches beneath each direct child of the root, so the list is found
      // whether or not it sits inside the refresh layout. If the list is present but the refresh
      // layout is not, the message names the refresh layout's id.
      id = R.id.P2;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentFeedItemListWithSwipeToRefreshBinding((CoordinatorLayout) rootView,
          contentLayout, feedItemList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
