/*
 * Binds a FrameLayout root to a RecipeStepBubbleView and a RecipeStepView, both found by id. The
 * root is exposed twice, privately as rootView and publicly as container, and both refer to the
 * same object. bind fails on the first missing child, checking the bubble view before the step
 * view.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepBubbleView;
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailStepDynamicBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final RecipeStepBubbleView bubbleView;

  public final RecipeStepView stepView;

  private HolderRecipeDetailStepDynamicBinding(FrameLayout rootView,
      FrameLayout container, RecipeStepBubbleView bubbleView,
      RecipeStepView stepView) {
    this.rootView = rootView;
    this.container = container;
    this.bubbleView = bubbleView;
    this.stepView = stepView;
  }

  public static HolderRecipeDetailStepDynamicBinding bind(View rootView) {
    // The root is cast before any lookup. A root that is not a FrameLayout throws
    // ClassCastException even when both children exist.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.r0;
      RecipeStepBubbleView bubbleView =
          (RecipeStepBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.s0;
      RecipeStepView stepView = (RecipeStepView) ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // container and the cast rootView passed here are the same view instance.
      return new HolderRecipeDetailStepDynamicBinding((FrameLayout) rootView, container, bubbleView,
          stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
