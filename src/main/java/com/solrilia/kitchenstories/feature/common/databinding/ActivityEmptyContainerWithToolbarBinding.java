/*
 * Binds R.layout.b, whose coordinator-layout root holds a fragment container, a timer view and a
 * material toolbar. The binding comes from inflating the layout or from an existing view.
 * Inflation always funnels into bind, which requires all three children and throws a
 * NullPointerException naming the first one whose lookup returns null. The root also fills the
 * coordinatorLayout field, and getRoot returns that same view.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityEmptyContainerWithToolbarBinding {
  /**
   * Identical reference to coordinatorLayout, exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityEmptyContainerWithToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TimerView timerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyContainerWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no parent layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyContainerWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, which still
    // uses parent to build the root's layout params. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyContainerWithToolbarBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // The lookups run in a fixed order: container, then timer, then toolbar. Each break leaves id
    // set to the lookup that failed; for example, a missing toolbar leaves id at R.id.d3.
    missingId: {
      // This cast runs before any lookup, so a non-coordinator root throws ClassCastException
      // rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.l1;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.a3;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The toolbar is the only child this layout requires beyond what the plain container layout
      // requires.
      id = R.id.d3;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three required lookups returned non-null views.
      return new ActivityEmptyContainerWithToolbarBinding((CoordinatorLayout) rootView,
          coordinatorLayout, fragmentContainer, timerView, toolbar);
    }
    // Runs only via a break, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
