/*
 * Holds typed references for a CoordinatorLayout root with an AppBarLayout, a MaterialToolbar and
 * an EmptyStateRecyclerView. bind looks up the app bar, casts the root, then looks up the list and
 * the toolbar. It throws with the name of the first id it cannot find.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmptyStateRecyclerViewWithAppBarBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout contentLayout;

  public final EmptyStateRecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private FragmentEmptyStateRecyclerViewWithAppBarBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, CoordinatorLayout contentLayout,
      EmptyStateRecyclerView recyclerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static FragmentEmptyStateRecyclerViewWithAppBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.k;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Unlike the plain variant, the root cast comes after the app bar lookup, so a missing app
      // bar is reported before a wrong root type. contentLayout and rootView end up as the same
      // object.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      // The list shares this id constant with FragmentEmptyStateRecyclerViewBinding.
      id = R.id.B0;
      EmptyStateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.d3;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEmptyStateRecyclerViewWithAppBarBinding((CoordinatorLayout) rootView,
          appBarLayout, contentLayout, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
