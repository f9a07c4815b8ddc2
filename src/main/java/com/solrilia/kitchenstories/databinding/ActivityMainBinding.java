/*
 * Wraps a CoordinatorLayout-rooted view tree and holds its fragment container and timer view in
 * final fields, so callers reach them without repeated lookups. The inflate methods create the
 * tree and pass it to bind, which resolves each required child by id. It then either builds the
 * binding or throws, naming the first id it could not find. The coordinator field and getRoot
 * return the same root object.
 */
package com.solrilia.kitchenstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.view.TimerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TimerView timer;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TimerView timer) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.timer = timer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching; a non-null parent still supplies layout
    // params, and attaching happens on the next line, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding that view's id; e.g.
    // if the timer lookup returns null, id is R.id.timer and the message names that resource.
    missingId: {
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.timer;
      TimerView timer = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, coordinator, fragmentContainer,
          timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
