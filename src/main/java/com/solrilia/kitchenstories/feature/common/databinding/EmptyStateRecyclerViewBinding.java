/*
 * Holds typed references for a FrameLayout root holding a NestedScrollView, a
 * RecyclerViewForVerticalScrollChildren and two ViewStubs. bind casts the root to FrameLayout
 * first, then finds the four children by id in order. If a child is missing, it throws with the
 * name of the first missing id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.RecyclerViewForVerticalScrollChildren;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateRecyclerViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public final ViewStub emptyStub;

  public final ViewStub loadingStub;

  public final NestedScrollView scrollView;

  public final RecyclerViewForVerticalScrollChildren recyclerView;

  private EmptyStateRecyclerViewBinding(FrameLayout rootView,
      FrameLayout contentLayout, NestedScrollView scrollView,
      ViewStub emptyStub, ViewStub loadingStub,
      RecyclerViewForVerticalScrollChildren recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.emptyStub = emptyStub;
    this.loadingStub = loadingStub;
    this.recyclerView = recyclerView;
  }

  public static EmptyStateRecyclerViewBinding bind(View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, not a child, so both fields refer to one object. The
      // cast runs before any lookup, so a root of another type throws ClassCastException at once.
      FrameLayout contentLayout = (FrameLayout) rootView;
      id = R.id.C0;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.D0;
      // ViewStub.inflate removes the stub from its parent, so this lookup finds the stub only
      // while it has not been inflated.
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.H1;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.p2;
      RecyclerViewForVerticalScrollChildren recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new EmptyStateRecyclerViewBinding((FrameLayout) rootView, contentLayout, scrollView,
          emptyStub, loadingStub, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
