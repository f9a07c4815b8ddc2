/*
 * Binds the layout R.layout.e to typed references for its root coordinator, a RecyclerView found
 * under R.id.S, a TimerView and a MaterialToolbar. inflate creates the root and passes it to bind.
 * bind checks the three children one after another and stops at the first that is null. A
 * successful bind leaves no field null, and the fields cannot change afterwards.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityUgcStepIngredientSelectionBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  private ActivityUgcStepIngredientSelectionBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      TimerView timerView, MaterialToolbar toolbarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityUgcStepIngredientSelectionBinding inflate(
      LayoutInflater inflater) {
    // The one-argument form never attaches and gives the inflater no parent, so layout_ attributes
    // on the root do not become layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityUgcStepIngredientSelectionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks. When attachToParent is true, the view
    // is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUgcStepIngredientSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast runs before any child lookup. A root of another type fails with
      // ClassCastException, not with the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.S;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.k0;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.l0;
      MaterialToolbar toolbarLayout = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView and coordinatorLayout get the same reference, so getRoot and the field return one
      // object.
      return new ActivityUgcStepIngredientSelectionBinding(coordinatorLayout,
          coordinatorLayout, recyclerView, timerView, toolbarLayout);
    }
    // id still holds the last required id set, so the message names the first missing view in the
    // order recyclerView, timerView, toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
