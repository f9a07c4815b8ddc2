/*
 * Binds R.layout.e, a coordinator-layout root with a required image view, a required included
 * sub-layout and an optional timer view. The binding comes from inflating the layout or from an
 * existing view. Inside bind, the included layout is found by its id and then handed to
 * IncludeFriendsReferralBinding.bind, which builds its own nested binding. A missing required view
 * raises a NullPointerException with its resource name, while a missing timer view just leaves
 * that field null.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.TimerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFriendsReferralBinding {
  /**
   * Same view as coordinatorLayout; exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for the included layout, so its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IncludeFriendsReferralBinding includedLayout;

  /**
   * Nullable because bind stores the timer lookup's result without checking it.
   */
  @Nullable
  public final TimerView timerView;

  private ActivityFriendsReferralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IncludeFriendsReferralBinding includedLayout, @Nullable TimerView timerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.coordinatorLayout = coordinatorLayout;
    this.includedLayout = includedLayout;
    this.timerView = timerView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand when requested, which requires a non-null parent; parent
    // is still passed here so the root gets its layout params.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsReferralBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A failed required lookup breaks out here with id set to the failing id; the timer lookup
    // below never breaks.
    missingId: {
      // The image view is checked before the root cast, so a root missing R.id.M reports that id
      // even if the root is not a CoordinatorLayout.
      id = R.id.M;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Only the included layout's own root is checked here; checks on its children are left to
      // the nested bind.
      id = R.id.m1;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      IncludeFriendsReferralBinding includedLayoutBinding = IncludeFriendsReferralBinding.bind(includedLayout);

      // optional view, may be null
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, R.id.a3);

      // Reached when the image view and included layout were both found; timerView may still be
      // null.
      return new ActivityFriendsReferralBinding((CoordinatorLayout) rootView, imageView,
          coordinatorLayout, includedLayoutBinding, timerView);
    }
    // Only reachable by a break, so id holds either R.id.M or R.id.m1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
