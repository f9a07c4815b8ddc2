/*
 * Binds the edit-cookbook activity layout. inflate builds the view tree, attaches it to the parent
 * if asked, and hands it to bind, which finds the children by ID and keeps them in public final
 * fields. The timer view and the toolbar are required, and if either is missing bind throws
 * NullPointerException naming that resource. The card and the content layout may be null. The root
 * must be a CoordinatorLayout, because bind casts it.
 */
package com.solrilia.kitchenstories.feature.cookbooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class ActivityEditCookbookBinding {
  private final CoordinatorLayout rootView;

  public final MaterialCardView cookbookCard;

  public final RelativeLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final TimerView timerView;

  public final MaterialToolbar toolbar;

  private ActivityEditCookbookBinding(CoordinatorLayout rootView,
      MaterialCardView cookbookCard, RelativeLayout contentLayout,
      CoordinatorLayout coordinatorLayout, TimerView timerView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cookbookCard = cookbookCard;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityEditCookbookBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  public static ActivityEditCookbookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still lets the parent
    // supply layout params. A non-null parent is required when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_cookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditCookbookBinding bind(View rootView) {
    // Card and content layout are optional and may be null.
    MaterialCardView cookbookCard = ViewBindings.findChildViewById(rootView, R.id.cookbook_card);

    RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);

    // The same object as the root, which is exposed both here and through getRoot.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    // id holds the last ID looked up, so breaking out of this block makes the throw below name the
    // view that was missing. If the timer view is absent, the toolbar is never looked up.
    missingId: {
      id = R.id.timer_view;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditCookbookBinding((CoordinatorLayout) rootView, cookbookCard,
          contentLayout, coordinatorLayout, timerView, toolbar);
    }
    // Turns the numeric ID into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
