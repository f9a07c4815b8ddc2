/*
 * Inflates or binds the activity_recipe_detail layout and exposes its container, start-cooking
 * button, recipe content view, timer and toolbar as fields. bind looks up the required IDs in a
 * fixed order and throws a NullPointerException naming the first one absent.
 * fake_left_column_guideline is also looked up but may be missing, and the root view must be a
 * ConstraintLayout.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrilia.kitchenstories.feature.common.ui.detail.RecipeDetailContentView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.detail.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the {@code activity_recipe_detail} layout.
 */
public final class ActivityRecipeDetailBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityDetailContainer;

  /**
   * Bound from button_start_cooking_mode; bind only returns a binding when this view was found, so
   * it is non-null.
   */
  public final MaterialButton buttonStartCookingMode;

  public final RecipeDetailContentView recipeDetailContent;

  public final TimerView timerView;

  public final View toolbarLayout;

  private ActivityRecipeDetailBinding(ConstraintLayout rootView,
      ConstraintLayout activityDetailContainer,
      MaterialButton buttonStartCookingMode, Guideline fakeLeftColumnGuideline,
      RecipeDetailContentView recipeDetailContent, TimerView timerView,
      View toolbarLayout) {
    this.rootView = rootView;
    this.activityDetailContainer = activityDetailContainer;
    this.buttonStartCookingMode = buttonStartCookingMode;
    this.recipeDetailContent = recipeDetailContent;
    this.timerView = timerView;
    this.toolbarLayout = toolbarLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static ActivityRecipeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecipeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching; the view is added
    // afterward, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecipeDetailBinding bind(View rootView) {
    // Name of the view currently looked up, reported if it is missing.
    String missingView;
    // Each failed lookup jumps out of this labeled block to the throw, with missingView naming the
    // view just sought; e.g. if recipe_detail_content is absent, the message ends in
    // "recipeDetailContent", because missingView was set just before that lookup.
    missingId: {
      missingView = "activityDetailContainer";
      ConstraintLayout activityDetailContainer = rootView.findViewById(R.id.activity_detail_container);
      if (activityDetailContainer == null) {
        break missingId;
      }

      missingView = "buttonStartCookingMode";
      MaterialButton buttonStartCookingMode = rootView.findViewById(R.id.button_start_cooking_mode);
      if (buttonStartCookingMode == null) {
        break missingId;
      }

      // Not required; may be null.
      Guideline fakeLeftColumnGuideline = rootView.findViewById(R.id.fake_left_column_guideline);

      // Required, unlike the guideline above: a null here ends binding with an error.
      missingView = "recipeDetailContent";
      RecipeDetailContentView recipeDetailContent = rootView.findViewById(R.id.recipe_detail_content);
      if (recipeDetailContent == null) {
        break missingId;
      }

      missingView = "timerView";
      TimerView timerView = rootView.findViewById(R.id.timer_view);
      if (timerView == null) {
        break missingId;
      }

      missingView = "toolbarLayout";
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casts the root; if the layout root is not a ConstraintLayout, ClassCastException is thrown
      // here instead of the missing-view error.
      return new ActivityRecipeDetailBinding((ConstraintLayout) rootView, activityDetailContainer,
          buttonStartCookingMode, fakeLeftColumnGuideline, recipeDetailContent, timerView,
          toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
