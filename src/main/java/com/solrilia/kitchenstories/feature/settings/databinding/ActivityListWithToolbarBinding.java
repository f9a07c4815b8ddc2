/*
 * Holds typed references to the views of layout R.layout.a, whose root is a CoordinatorLayout with
 * a recycler view, a timer view and a toolbar below it. Both inflate overloads end in bind, and
 * bind also accepts a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * builds the instance only once every lookup has succeeded. If a view is missing, the search stops
 * at the first gap and throws a NullPointerException that names that id, so a partly filled
 * binding is never returned.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.settings.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityListWithToolbarBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly; bind assigns both from the one root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyStateRecyclerView recyclerView;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityListWithToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyStateRecyclerView recyclerView,
      @NonNull TimerView timerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; attaching is done by hand below, so
    // root stays the layout's own root rather than the parent that inflate returns when it
    // attaches. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view; for example, a missing toolbar leaves id = R.id.Q for the message below.
    missingId: {
      // The root itself serves as coordinatorLayout, and this cast throws ClassCastException
      // before any lookup if the root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.i;
      EmptyStateRecyclerView recyclerView = (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.N;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.Q;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityListWithToolbarBinding((CoordinatorLayout) rootView, coordinatorLayout,
          recyclerView, timerView, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
