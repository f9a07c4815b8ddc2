/*
 * Wraps a root that must itself be a RecipeStepView. No child lookup happens, and stepView is
 * simply the root view under a second name.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepView;

public final class HolderRecipeDetailStepSimpleBinding {
  private final RecipeStepView rootView;

  public final RecipeStepView stepView;

  private HolderRecipeDetailStepSimpleBinding(RecipeStepView rootView, RecipeStepView stepView) {
    this.rootView = rootView;
    this.stepView = stepView;
  }

  public static HolderRecipeDetailStepSimpleBinding bind(View rootView) {
    // An explicit check is needed because there is no lookup that could fail. A null root is
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecipeStepView stepView = (RecipeStepView) rootView;

    return new HolderRecipeDetailStepSimpleBinding((RecipeStepView) rootView, stepView);
  }
}
