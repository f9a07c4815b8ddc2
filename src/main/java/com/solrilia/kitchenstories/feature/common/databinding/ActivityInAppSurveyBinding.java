/*
 * Binds R.layout.f, a coordinator-layout root with a required image view, a required included
 * sub-layout and an optional timer view. The binding is built by inflating the layout or by
 * binding an existing view. In bind, the included layout's root is located by id and then passed
 * to IncludeInAppSurveyBinding.bind to produce a nested binding. Missing required views end in a
 * NullPointerException naming the id, while a missing timer simply leaves timerView null.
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

public final class ActivityInAppSurveyBinding {
  /**
   * Identical to coordinatorLayout; returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding, so children of the included layout are reached through it.
   */
  @NonNull
  public final IncludeInAppSurveyBinding includedLayout;

  /**
   * May be null, since bind keeps the unchecked lookup result.
   */
  @Nullable
  public final TimerView timerView;

  private ActivityInAppSurveyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IncludeInAppSurveyBinding includedLayout, @Nullable TimerView timerView) {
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
  public static ActivityInAppSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below and needs a non-null parent when attachToParent is true;
    // parent is still supplied so layout params are generated for the root.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppSurveyBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each break leaves id at the required lookup that failed. The optional timer lookup uses its
    // id inline and cannot break.
    missingId: {
      // Checked before the root is cast, so a missing image view is reported even for a root of
      // the wrong type.
      id = R.id.M;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Only the included layout's root is checked here; checking its inner views is left to the
      // nested bind.
      id = R.id.v1;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      IncludeInAppSurveyBinding includedLayoutBinding = IncludeInAppSurveyBinding.bind(includedLayout);

      // optional view, may be null
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, R.id.a3);

      // Reached once the image view and included layout exist; timerView may be null.
      return new ActivityInAppSurveyBinding((CoordinatorLayout) rootView, imageView,
          coordinatorLayout, includedLayoutBinding, timerView);
    }
    // Only reached by a break, so id is R.id.M or R.id.v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
