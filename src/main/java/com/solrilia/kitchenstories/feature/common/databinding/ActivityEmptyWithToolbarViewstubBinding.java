/*
 * Binds R.layout.c, a coordinator-layout screen with a timer view, a toolbar and three view stubs,
 * plus a frame layout and a card view that may be absent. The binding is created by inflating the
 * layout or by wrapping an existing view, and both paths go through bind. In bind, the two
 * optional children are fetched without checks, while the five required ones are checked in order.
 * The first required child that is missing raises a NullPointerException with its resource name.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ActivityEmptyWithToolbarViewstubBinding {
  /**
   * Holds the same view as coordinatorLayout; returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * May be null because bind stores whatever the lookup returns without checking it; this applies
   * to cardView too.
   */
  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final MaterialCardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ViewStub is replaced in the hierarchy once inflated, so this field keeps pointing at the
   * stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final ViewStub stubTwo;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewStub stubThree;

  private ActivityEmptyWithToolbarViewstubBinding(@NonNull CoordinatorLayout rootView,
      @Nullable FrameLayout frameLayout, @Nullable MaterialCardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub stubOne,
      @NonNull ViewStub stubTwo, @NonNull TimerView timerView, @NonNull MaterialToolbar toolbar,
      @NonNull ViewStub stubThree) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
    this.timerView = timerView;
    this.toolbar = toolbar;
    this.stubThree = stubThree;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyWithToolbarViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyWithToolbarViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyWithToolbarViewstubBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A failed required lookup breaks out of the labelled block with id still naming the failed
    // view; the two optional lookups never break.
    missingId: {
      // optional views, may be null
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.l);

      // The optional lookups pass their ids directly instead of through id, because a miss here is
      // not an error and never needs reporting.
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.J);

      // The root doubles as the coordinator layout; a root of another type throws
      // ClassCastException here, after the optional lookups but before any required one.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Required lookups run in the order D0, H1, a3, d3, w3; if, say, D0 and w3 are both missing,
      // only D0 is reported.
      id = R.id.D0;
      ViewStub stubOne = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubOne == null) {
        break missingId;
      }

      id = R.id.H1;
      ViewStub stubTwo = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubTwo == null) {
        break missingId;
      }

      id = R.id.a3;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.d3;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.w3;
      ViewStub stubThree = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubThree == null) {
        break missingId;
      }

      // Reached only when all five required lookups succeeded; frameLayout and cardView may still
      // be null.
      return new ActivityEmptyWithToolbarViewstubBinding((CoordinatorLayout) rootView, frameLayout,
          cardView, coordinatorLayout, stubOne, stubTwo, timerView, toolbar, stubThree);
    }
    // Only reachable through a break, so id holds the first required id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
