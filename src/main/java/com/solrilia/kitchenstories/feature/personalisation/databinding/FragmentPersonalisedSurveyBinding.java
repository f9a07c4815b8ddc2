/*
 * Binds an inflated survey screen layout to typed fields: bind looks up six required child views
 * in a fixed order and wraps them with the root, which must be a LinearLayout. The first lookup
 * that returns null ends the search, and the exception message names that view's resource ID.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.personalisation.R;
import com.solrilia.kitchenstories.feature.personalisation.ui.SurveyNavigationBar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentPersonalisedSurveyBinding {
  private final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final MaterialSurfaceFrameLayout contentFrame;

  public final MaterialButton backButton;

  public final MaterialButton skipButton;

  public final SurveyNavigationBar surveyNavigation;

  public final ViewPager2 viewPager2;

  private FragmentPersonalisedSurveyBinding(LinearLayout rootView,
      MaterialButton actionButton, MaterialSurfaceFrameLayout contentFrame,
      MaterialButton backButton, MaterialButton skipButton,
      SurveyNavigationBar surveyNavigation, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.backButton = backButton;
    this.skipButton = skipButton;
    this.surveyNavigation = surveyNavigation;
    this.viewPager2 = viewPager2;
  }

  /**
   * Each step sets id before its lookup so that, after a break out of missingId, id still holds
   * the ID that failed; e.g. if R.id.n finds nothing, the message carries R.id.n's resource name
   * and the later lookups never run.
   */
  public static FragmentPersonalisedSurveyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.a;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.m;
      MaterialSurfaceFrameLayout contentFrame = (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.n;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.s;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.t;
      SurveyNavigationBar surveyNavigation = (SurveyNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (surveyNavigation == null) {
        break missingId;
      }

      id = R.id.w;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another view type; the
      // missing-view check does not cover that case.
      return new FragmentPersonalisedSurveyBinding((LinearLayout) rootView, actionButton, contentFrame,
          backButton, skipButton, surveyNavigation, viewPager2);
    }
    // Reached only through a break, when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
