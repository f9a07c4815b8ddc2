/*
 * Wraps the layout R.layout.c in typed view references and stops early when a required child is
 * absent. inflate builds the root, adds it to a parent if asked, and hands it to bind. bind looks
 * up each child by id in a fixed order. Five children must exist and four may be missing. The
 * first missing required id stops the lookup, and its resource name goes into a
 * NullPointerException.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references into one inflated layout whose root must be a CoordinatorLayout. rootView
 * and coordinator are the same object. linearLayout, view, secondRecyclerView and
 * surfaceFrameLayout may be null, so callers must check them.
 */
public final class ActivityUgcPreviewBinding {
  private final CoordinatorLayout rootView;

  public final MaterialButton button;

  public final LinearLayout linearLayout;

  public final CoordinatorLayout coordinator;

  public final View view;

  public final TimerView timerView;

  public final MaterialToolbar toolbarLayout;

  public final RecyclerView ugcPreviewRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final MaterialSurfaceFrameLayout surfaceFrameLayout;

  public final MaterialSurfaceFrameLayout secondSurfaceFrameLayout;

  private ActivityUgcPreviewBinding(CoordinatorLayout rootView,
      MaterialButton button, LinearLayout linearLayout,
      CoordinatorLayout coordinator, View view,
      TimerView timerView, MaterialToolbar toolbarLayout,
      RecyclerView ugcPreviewRecyclerView, RecyclerView secondRecyclerView,
      MaterialSurfaceFrameLayout surfaceFrameLayout,
      MaterialSurfaceFrameLayout secondSurfaceFrameLayout) {
    this.rootView = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.coordinator = coordinator;
    this.view = view;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
    this.ugcPreviewRecyclerView = ugcPreviewRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.surfaceFrameLayout = surfaceFrameLayout;
    this.secondSurfaceFrameLayout = secondSurfaceFrameLayout;
  }

  /**
   * Returns the view that was passed to bind, typed as CoordinatorLayout because bind casts it to
   * that type.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent, so the root's layout_ attributes produce no layout params and
   * nothing is attached.
   */
  public static ActivityUgcPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUgcPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. Attaching is done below, so bind always gets the layout root
    // and not the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns null when no descendant of rootView has the id. That
   * null is how both optional and required views are detected here.
   */
  public static ActivityUgcPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each required lookup, so on a break it holds the id of the view that came
      // back null.
      id = R.id.g;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Not required; may be null
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.i);

      // The cast comes after the button lookup. A root that is not a CoordinatorLayout and also
      // lacks R.id.g gets the missing-view NullPointerException, not a ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Not required; may be null
      View view = ViewBindings.findChildViewById(rootView, R.id.I);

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

      id = R.id.i1;
      RecyclerView ugcPreviewRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ugcPreviewRecyclerView == null) {
        break missingId;
      }

      // Not required; may be null
      RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.j1);

      // Not required; may be null
      MaterialSurfaceFrameLayout surfaceFrameLayout =
          (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, R.id.k1);

      id = R.id.l1;
      MaterialSurfaceFrameLayout secondSurfaceFrameLayout =
          (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSurfaceFrameLayout == null) {
        break missingId;
      }

      // The optional views are passed on as found and may be null. The required ones have all
      // passed their null checks by now.
      return new ActivityUgcPreviewBinding(coordinator, button, linearLayout,
          coordinator, view, timerView, toolbarLayout, ugcPreviewRecyclerView, secondRecyclerView,
          surfaceFrameLayout, secondSurfaceFrameLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // name. Example: if R.id.k0 and R.id.l1 are both absent, the lookup stops at R.id.k0 and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
