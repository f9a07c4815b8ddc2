/*
 * Binds the layout R.layout.f to typed references for its root coordinator, a TimerView, a
 * MaterialToolbar and a RecyclerView. inflate creates the root and passes it to bind, which checks
 * the children in that order. The RecyclerView, under R.id.y1, is checked last. bind throws a
 * NullPointerException naming the first absent child, and on success all four references are
 * non-null.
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

public final class ActivityUgcTagSelectionBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  public final RecyclerView recyclerView;

  private ActivityUgcTagSelectionBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, TimerView timerView,
      MaterialToolbar toolbarLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityUgcTagSelectionBinding inflate(LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityUgcTagSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root, which bind needs.
    // Attaching is left to addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUgcTagSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast happens before the lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException even if every child is present.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.y1;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The coordinator is passed twice: once for rootView and once for the public
      // coordinatorLayout field.
      return new ActivityUgcTagSelectionBinding(coordinatorLayout, coordinatorLayout,
          timerView, toolbarLayout, recyclerView);
    }
    // id holds the first required id that came back null, checked in the order timerView, toolbarLayout,
    // recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
