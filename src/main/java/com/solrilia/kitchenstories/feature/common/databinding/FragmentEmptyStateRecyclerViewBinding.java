/*
 * Holds typed references for a CoordinatorLayout root and its one EmptyStateRecyclerView child.
 * bind casts the root, looks up the list by id, and throws a NullPointerException naming that id
 * if the list is absent.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentEmptyStateRecyclerViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout contentLayout;

  public final EmptyStateRecyclerView recyclerView;

  private FragmentEmptyStateRecyclerViewBinding(CoordinatorLayout rootView,
      CoordinatorLayout contentLayout, EmptyStateRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public static FragmentEmptyStateRecyclerViewBinding bind(View rootView) {
    int id;
    missingId: {
      // contentLayout is the same object as rootView. The cast runs first, so a root that is not a
      // CoordinatorLayout throws ClassCastException before the lookup.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      // This id constant is also used for the list in
      // FragmentEmptyStateRecyclerViewWithAppBarBinding.
      id = R.id.B0;
      EmptyStateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentEmptyStateRecyclerViewBinding((CoordinatorLayout) rootView, contentLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
