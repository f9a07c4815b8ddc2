/*
 * Binds a CoordinatorLayout root holding an app bar, a search bar, a container, a button, a
 * divider, tabs and a ViewPager2 into one object of typed fields. bind is the only way in; it
 * resolves each child in a fixed order and throws on the first one missing, naming its id.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.search.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchSubFeedBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchSubFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton button, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull SearchBarView searchBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSearchSubFeedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another class throws ClassCastException
      // even if every child is present, unlike FragmentSearchOverviewBinding, which casts last.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.i;
      // Divider, app bar and search bar are resolved in that order; if all three are missing, the
      // message names only the divider's id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.p;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.q;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.r;
      // The same id resolves to a MaterialSurfaceFrameLayout in FragmentSearchOverviewBinding;
      // each bind searches only under its own root, so the expected class follows the layout being
      // bound.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.s;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.C;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.E;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, so both fields refer to
      // one view.
      return new FragmentSearchSubFeedBinding((CoordinatorLayout) rootView, appBar, button,
          container, coordinatorLayout, divider, searchBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
