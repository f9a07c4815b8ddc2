/*
 * Inflates or binds the activity_bottom_navigation layout and exposes its bottom navigation bar,
 * coordinator layouts and timer view as fields. inflate builds the view tree and passes it to
 * bind. bind looks up each required ID in a fixed order and throws a NullPointerException naming
 * the first one missing.
 */
package com.solrilia.kitchenstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binding for the {@code activity_bottom_navigation} layout.
 */
public final class ActivityBottomNavigationBinding {
  private final CoordinatorLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final CoordinatorLayout coordinator;

  public final CoordinatorLayout snackbarAnchor;

  public final TimerView timerView;

  private ActivityBottomNavigationBinding(CoordinatorLayout rootView,
      BottomNavigationView bottomNavigation, FrameLayout container,
      CoordinatorLayout coordinator, CoordinatorLayout snackbarAnchor,
      TimerView timerView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinator = coordinator;
    this.snackbarAnchor = snackbarAnchor;
    this.timerView = timerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBottomNavigationBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityBottomNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the view is then added by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBottomNavigationBinding bind(View rootView) {
    // Name of the view currently looked up, reported if it is missing.
    String missingView;
    // Each failed lookup breaks out of this labeled block to the throw below, with missingView
    // already naming that view; e.g. if coordinator is absent, the message ends in "coordinator".
    missingId: {
      missingView = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingView = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingView = "coordinator";
      CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      missingView = "snackbarAnchor";
      CoordinatorLayout snackbarAnchor = rootView.findViewById(R.id.snackbar_anchor);
      if (snackbarAnchor == null) {
        break missingId;
      }

      missingView = "timerView";
      TimerView timerView = rootView.findViewById(R.id.timer_view);
      if (timerView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBottomNavigationBinding((CoordinatorLayout) rootView, bottomNavigation,
          container, coordinator, snackbarAnchor, timerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
