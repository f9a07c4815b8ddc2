/*
 * Binds the layout R.layout.d to typed references for its root coordinator, a RecyclerView, a
 * TimerView and a MaterialToolbar. inflate creates the root and passes it to bind, which checks
 * the three children in turn. bind throws a NullPointerException naming the first absent child.
 * When it succeeds, every field is non-null.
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

public final class ActivityUgcStepEditBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView stepEditRecyclerView;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  private ActivityUgcStepEditBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, RecyclerView stepEditRecyclerView,
      TimerView timerView, MaterialToolbar toolbarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.stepEditRecyclerView = stepEditRecyclerView;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityUgcStepEditBinding inflate(LayoutInflater inflater) {
    // Never attaches and gives the inflater no parent, so the root keeps no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  public static ActivityUgcStepEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind receives the layout root and not parent.
    // Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUgcStepEditBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a CoordinatorLayout fails with ClassCastException
      // before any child is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.R;
      RecyclerView stepEditRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stepEditRecyclerView == null) {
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

      // The same coordinator fills both rootView and coordinatorLayout, so getRoot and the public
      // field return one object.
      return new ActivityUgcStepEditBinding(coordinatorLayout, coordinatorLayout,
          stepEditRecyclerView, timerView, toolbarLayout);
    }
    // id keeps the last required id tried, so the message names the first missing view in the
    // order stepEditRecyclerView, timerView, toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
