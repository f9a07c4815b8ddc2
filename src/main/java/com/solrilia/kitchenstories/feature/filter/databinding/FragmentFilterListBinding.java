/*
 * Binds the filter list screen's layout to typed view fields. The static bind method takes the
 * inflated root and looks up each required child by id in a fixed order. At the first child not
 * found it stops and throws with that id's resource name. Otherwise it returns an instance whose
 * fields hold the root and the six children it found.
 */
package com.solrilia.kitchenstories.feature.filter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.filter.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentFilterListBinding {
  public final LottieAnimationView animation;

  public final MaterialButton actionButton;

  /**
   * Held privately, this is the same object as the public coordinator field, since both come from
   * the root passed to bind.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final RecyclerView list;

  public final TextView emptyText;

  public final MaterialToolbar toolbar;

  public final MaterialSurfaceFrameLayout surfaceFrame;

  private FragmentFilterListBinding(CoordinatorLayout rootView,
      MaterialSurfaceFrameLayout surfaceFrame, CoordinatorLayout coordinator,
      RecyclerView list, TextView emptyText,
      LottieAnimationView animation, MaterialButton actionButton,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.surfaceFrame = surfaceFrame;
    this.coordinator = coordinator;
    this.list = list;
    this.emptyText = emptyText;
    this.animation = animation;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  public static FragmentFilterListBinding bind(View view) {
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id being
    // searched for, so the error below names exactly that view.
    missingId: {
      id = R.id.b;
      MaterialSurfaceFrameLayout surfaceFrame = (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(view, id);
      if (surfaceFrame == null) {
        break missingId;
      }

      // The root itself serves as the coordinator. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException, not with the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) view;

      id = R.id.l;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.m;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.n;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.o;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.r;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFilterListBinding((CoordinatorLayout) view, surfaceFrame, coordinator,
          list, emptyText, animation, actionButton, toolbar);
    }
    // Reached only through a break. For example, if the list lookup returns null, id is still
    // R.id.l and its resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
