/*
 * Inflates the activity_ugc layout and resolves its five required child views into public final
 * fields, keeping the CoordinatorLayout root private behind getRoot. Both inflate overloads end in
 * bind. bind looks each view up by ID in a fixed order and stops at the first one that is absent,
 * so a binding object exists only when every view was found.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcNavigationButtons;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcStepBar;

/**
 * Typed view references of the recipe editor's host screen: toolbar, timer, step bar, the
 * container of the step fragments and the bottom navigation buttons.
 */
public final class ActivityUgcBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public final UgcNavigationButtons navigationButtons;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  public final UgcStepBar ugcStepBar;

  private ActivityUgcBinding(CoordinatorLayout rootView, FragmentContainerView fragmentContainerView,
      UgcNavigationButtons navigationButtons, TimerView timerView, MaterialToolbar toolbarLayout,
      UgcStepBar ugcStepBar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.navigationButtons = navigationButtons;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
    this.ugcStepBar = ugcStepBar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  public static ActivityUgcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUgcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches, so bind always receives the inflated root. With
    // attachToParent true, parent must not be null, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUgcBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // ID that was missing.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ugc_navigation_buttons;
      UgcNavigationButtons navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.k0;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.l0;
      MaterialToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ugc_step_bar;
      UgcStepBar ugcStepBar = ViewBindings.findChildViewById(rootView, id);
      if (ugcStepBar == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivityUgcBinding((CoordinatorLayout) rootView, fragmentContainerView,
          navigationButtons, timerView, toolbarLayout, ugcStepBar);
    }
    // Reached only after a break. The resource name of the missing ID goes into the message; for
    // example, if only the step bar is absent, the message names ugc_step_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
