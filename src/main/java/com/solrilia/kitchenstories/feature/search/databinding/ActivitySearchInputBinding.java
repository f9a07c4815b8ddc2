/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout: a
 * content frame, a search bar and a timer. Callers either use one of the two inflate methods,
 * which hand the new root to bind, or call bind on a root they already have. bind resolves each
 * required child in turn and either builds the holder or throws, so a returned instance has every
 * field set.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.search.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActivitySearchInputBinding {
  /**
   * Same object as coordinator; getRoot exposes it as the layout's top view.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SearchBarView searchBar;

  @NonNull
  public final TimerView timer;

  private ActivitySearchInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinator,
      @NonNull SearchBarView searchBar, @NonNull TimerView timer) {
    this.root = rootView;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.searchBar = searchBar;
    this.timer = timer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; attaching, when asked for, happens on the next line, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.d;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root itself serves as coordinator, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the search bar lookup.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.D;
      SearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.I;
      TimerView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivitySearchInputBinding((CoordinatorLayout) rootView, contentFrame,
          coordinator, searchBar, timer);
    }
    // id still holds the id whose lookup returned null, so the message names the first missing
    // view, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
