package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentArticleDetailBinding {
  private final CoordinatorLayout rootView;

  public final View headerView;

  public final CoordinatorLayout contentLayout;

  public final EmptyStateRecyclerView articleList;

  public final EmptyStateRecyclerView secondaryList;

  public final TimerView timerView;

  public final View footerView;

  private FragmentArticleDetailBinding(CoordinatorLayout rootView,
      View headerView, CoordinatorLayout contentLayout,
      EmptyStateRecyclerView articleList, EmptyStateRecyclerView secondaryList,
      TimerView timerView, View footerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.articleList = articleList;
    this.secondaryList = secondaryList;
    this.timerView = timerView;
    this.footerView = footerView;
  }

  /**
   * headerView and secondaryList may be null in the returned binding, and callers must check them.
   * Their lookups pass the id directly and leave id untouched, so the exception can only ever name
   * a required view.
   */
  public static FragmentArticleDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      View headerView = ViewBindings.findChildViewById(rootView, R.id.h);

      // This is the same object as the root, exposed under a second name, so it is never null.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.r;
      EmptyStateRecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      EmptyStateRecyclerView secondaryList = ViewBindings.findChildViewById(rootView, R.id.y);

      id = R.id.H;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.J;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FragmentArticleDetailBinding((CoordinatorLayout) rootView, headerView,
          contentLayout, articleList, secondaryList, timerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
