/*
 * Binds a ConstraintLayout root that holds a Material button, a Guideline, a
 * RecipeDetailContentView, a TimerView and a toolbar view. bind requires every child except the
 * guideline, checks them in that order, and throws NullPointerException naming the first missing
 * resource. The root itself fills fragmentDetailContainer, so that field and getRoot refer to one
 * object.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrilia.kitchenstories.feature.common.ui.detail.RecipeDetailContentView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.detail.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecipeDetailBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonStartCookingMode;

  /**
   * Null when bind found no view with this ID, so readers must check it before use.
   */
  public final Guideline guideline;

  public final ConstraintLayout fragmentDetailContainer;

  public final RecipeDetailContentView recipeDetailContent;

  public final TimerView timerView;

  public final View toolbar;

  private FragmentRecipeDetailBinding(ConstraintLayout rootView,
      MaterialButton buttonStartCookingMode, Guideline guideline,
      ConstraintLayout fragmentDetailContainer,
      RecipeDetailContentView recipeDetailContent, TimerView timerView,
      View toolbar) {
    this.rootView = rootView;
    this.buttonStartCookingMode = buttonStartCookingMode;
    this.guideline = guideline;
    this.fragmentDetailContainer = fragmentDetailContainer;
    this.recipeDetailContent = recipeDetailContent;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  public static FragmentRecipeDetailBinding bind(View rootView) {
    // Not updated for the guideline lookup, so a missing guideline is never the ID named in the
    // exception.
    int id;
    missingId: {
      id = R.id.i;
      MaterialButton buttonStartCookingMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCookingMode == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.s);

      // The cast runs after the button lookup but before the content lookup, so a root of another
      // type fails with ClassCastException only once the button has been found.
      ConstraintLayout fragmentDetailContainer = (ConstraintLayout) rootView;

      id = R.id.C;
      RecipeDetailContentView recipeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailContent == null) {
        break missingId;
      }

      id = R.id.H;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.J;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRecipeDetailBinding((ConstraintLayout) rootView, buttonStartCookingMode, guideline,
          fragmentDetailContainer, recipeDetailContent, timerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
