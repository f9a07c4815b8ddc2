/*
 * Binds the cookbook detail fragment's layout to a view tree that is already inflated. bind finds
 * the app bar, the add button, the feed list and the toolbar in that order, and all four are
 * required. The first one missing ends the lookups with a NullPointerException that names its
 * resource. The root is cast to CoordinatorLayout and is exposed both as rootView and as
 * coordinatorLayout.
 */
package com.solrilia.kitchenstories.feature.cookbooks.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentCookbookDetailBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton addButton;

  public final FeedItemListView feedList;

  public final MaterialToolbar toolbar;

  private FragmentCookbookDetailBinding(CoordinatorLayout rootView,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      FloatingActionButton addButton, FeedItemListView feedList,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.addButton = addButton;
    this.feedList = feedList;
    this.toolbar = toolbar;
  }

  public static FragmentCookbookDetailBinding bind(View rootView) {
    int id;
    // id always holds the ID currently being looked up, so that breaking out of this block reports
    // that one. A missing app bar stops the lookups before any of the others.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast after the app bar is found, so a missing app bar is reported before a
      // wrong root type would be.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.feed_list;
      FeedItemListView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCookbookDetailBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, addButton, feedList, toolbar);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
