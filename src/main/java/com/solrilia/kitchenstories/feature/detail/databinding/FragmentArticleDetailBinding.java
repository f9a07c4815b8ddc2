/*
 * Binds a CoordinatorLayout root that holds two EmptyStateRecyclerView lists, a TimerView, a
 * toolbar view and one more plain view. bind requires the first list, the timer and the toolbar.
 * The plain view and the second list are looked up without a check and may be null, so code that
 * reads scrim or secondaryList must test for null.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentArticleDetailBinding {
  private final CoordinatorLayout rootView;

  public final View scrim;

  public final CoordinatorLayout coordinator;

  public final EmptyStateRecyclerView emptyStateRecyclerView;

  public final EmptyStateRecyclerView secondaryList;

  public final TimerView timerView;

  public final View toolbar;

  private FragmentArticleDetailBinding(CoordinatorLayout rootView,
      View scrim, CoordinatorLayout coordinator,
      EmptyStateRecyclerView emptyStateRecyclerView, EmptyStateRecyclerView secondaryList,
      TimerView timerView, View toolbar) {
    this.rootView = rootView;
    this.scrim = scrim;
    this.coordinator = coordinator;
    this.emptyStateRecyclerView = emptyStateRecyclerView;
    this.secondaryList = secondaryList;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  public static FragmentArticleDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      View scrim = ViewBindings.findChildViewById(rootView, R.id.h);

      // The root itself becomes coordinator without any lookup, so coordinator and getRoot return
      // the same object, and a root of the wrong type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.r;
      EmptyStateRecyclerView emptyStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRecyclerView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      EmptyStateRecyclerView secondaryList = ViewBindings.findChildViewById(rootView, R.id.y);

      // The timer and toolbar use the same ID constants as FragmentRecipeDetailBinding, so both
      // layouts must define those IDs for bind to succeed.
      id = R.id.H;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.J;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentArticleDetailBinding((CoordinatorLayout) rootView, scrim,
          coordinator, emptyStateRecyclerView, secondaryList, timerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
