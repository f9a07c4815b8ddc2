/*
 * Inflates or binds the activity_article_detail layout and exposes its scrim, coordinator,
 * recycler views, timer and toolbar as fields. bind checks the required views in order:
 * coordinator, emptyStateRecyclerView, timerView, toolbarLayout. It throws a NullPointerException
 * naming the first one absent, while bgScrim and leftRecyclerView may be missing and stay null.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.detail.R;

/**
 * A view binding for the {@code activity_article_detail} layout.
 */
public final class ActivityArticleDetailBinding {
  private final CoordinatorLayout rootView;

  /**
   * Null when the inflated layout has no bg_scrim view, so callers must check before use.
   */
  public final View bgScrim;

  public final CoordinatorLayout coordinator;

  public final EmptyStateRecyclerView emptyStateRecyclerView;

  /**
   * Null when left_rv is absent from the inflated layout.
   */
  public final EmptyStateRecyclerView leftRecyclerView;

  public final TimerView timerView;

  public final View toolbarLayout;

  private ActivityArticleDetailBinding(CoordinatorLayout rootView, View bgScrim,
      CoordinatorLayout coordinator,
      EmptyStateRecyclerView emptyStateRecyclerView,
      EmptyStateRecyclerView leftRecyclerView, TimerView timerView,
      View toolbarLayout) {
    this.rootView = rootView;
    this.bgScrim = bgScrim;
    this.coordinator = coordinator;
    this.emptyStateRecyclerView = emptyStateRecyclerView;
    this.leftRecyclerView = leftRecyclerView;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params; because the view is added
    // afterward, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArticleDetailBinding bind(View rootView) {
    // Name of the view currently looked up, reported if it is missing.
    String missingView;
    // A missing required view breaks out to the throw with missingView already set; e.g. if
    // timer_view is absent, the message ends in "timerView". The optional lookups never set
    // missingView, so they never appear in the error.
    missingId: {
      // Not required; may be null.
      View bgScrim = rootView.findViewById(R.id.bg_scrim);

      missingView = "coordinator";
      CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      missingView = "emptyStateRecyclerView";
      EmptyStateRecyclerView emptyStateRecyclerView = rootView.findViewById(R.id.empty_state_recycler_view);
      if (emptyStateRecyclerView == null) {
        break missingId;
      }

      // Not required; may be null.
      EmptyStateRecyclerView leftRecyclerView = rootView.findViewById(R.id.left_rv);

      missingView = "timerView";
      TimerView timerView = rootView.findViewById(R.id.timer_view);
      if (timerView == null) {
        break missingId;
      }

      missingView = "toolbarLayout";
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView, bgScrim, coordinator,
          emptyStateRecyclerView, leftRecyclerView, timerView, toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
