/*
 * Holds typed references to the views of the cooking-mode activity layout, so callers look them up
 * only once. inflate builds the layout from a resource and passes its root to bind. bind finds
 * five required children by ID in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that ID's resource. The root must be a CoordinatorLayout and is
 * exposed as the coordinator field and through both getRoot and getRootView.
 */
package com.solrilia.kitchenstories.feature.cookingmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModeNavigationBar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityCookingModeBinding {
  private final CoordinatorLayout rootView;

  public final MaterialButton startButton;

  public final CookingModeNavigationBar cookingModeNavigationBar;

  /**
   * The same object as the root view, cast in bind rather than looked up as a child.
   */
  public final CoordinatorLayout coordinator;

  public final View imageScrimView;

  public final TimerView timerView;

  public final ViewPager2 viewPager;

  private ActivityCookingModeBinding(CoordinatorLayout rootView, MaterialButton startButton,
      CookingModeNavigationBar cookingModeNavigationBar, CoordinatorLayout coordinator,
      View imageScrimView, TimerView timerView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.cookingModeNavigationBar = cookingModeNavigationBar;
    this.coordinator = coordinator;
    this.imageScrimView = imageScrimView;
    this.timerView = timerView;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static ActivityCookingModeBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityCookingModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without attaching it. Attaching happens below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCookingModeBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b;
      MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.c;
      CookingModeNavigationBar cookingModeNavigationBar =
          (CookingModeNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (cookingModeNavigationBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, after the first two lookups have passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.d;
      View imageScrimView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrimView == null) {
        break missingId;
      }

      id = R.id.A;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.B;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five required children were found.
      return new ActivityCookingModeBinding((CoordinatorLayout) rootView, startButton, cookingModeNavigationBar,
          coordinator, imageScrimView, timerView, viewPager);
    }
    // Turns the numeric ID of the failed lookup into its resource name, so the exception shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required imageScrimView with ID: ".concat(missingId));
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
