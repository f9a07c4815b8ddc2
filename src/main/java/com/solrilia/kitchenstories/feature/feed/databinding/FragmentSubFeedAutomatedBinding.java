/*
 * Wraps an inflated sub-feed screen layout whose root is a CoordinatorLayout, giving typed access
 * to its app bar, tab strip, pager and toolbar. The static bind method looks up each child by id
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * gives its resource name. Otherwise it hands the views to the private constructor, so a bound
 * instance has every field non-null.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubFeedAutomatedBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final TabLayout subfeedTabLayout;

  public final ViewPager2 viewPager;

  public final MaterialToolbar toolbarLayout;

  private FragmentSubFeedAutomatedBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, TabLayout subfeedTabLayout, ViewPager2 viewPager,
      MaterialToolbar toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.subfeedTabLayout = subfeedTabLayout;
    this.viewPager = viewPager;
    this.toolbarLayout = toolbarLayout;
  }

  public static FragmentSubFeedAutomatedBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id keeps the
    // last id tried. For example, if the first two lookups succeed and the one for R.id.Z returns
    // null, the message names that resource.
    missingId: {
      id = R.id.f;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.Y;
      TabLayout subfeedTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (subfeedTabLayout == null) {
        break missingId;
      }

      id = R.id.Z;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.j0;
      MaterialToolbar toolbarLayout = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new FragmentSubFeedAutomatedBinding(coordinatorLayout, appBarLayout,
          coordinatorLayout, subfeedTabLayout, viewPager, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
