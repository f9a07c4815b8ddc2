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

  public final MaterialButton actionButton;

  public final Guideline guideline;

  public final ConstraintLayout contentLayout;

  public final RecipeDetailContentView recipeContentView;

  public final TimerView timerView;

  public final View footerView;

  private FragmentRecipeDetailBinding(ConstraintLayout rootView,
      MaterialButton actionButton, Guideline guideline,
      ConstraintLayout contentLayout,
      RecipeDetailContentView recipeContentView, TimerView timerView,
      View footerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.recipeContentView = recipeContentView;
    this.timerView = timerView;
    this.footerView = footerView;
  }

  /**
   * guideline may be null in the returned binding. The other four views are required. The optional
   * lookup bypasses id, so the exception can only ever name a required view.
   */
  public static FragmentRecipeDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.i;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.s);

      // This is an alias of the root rather than a child, so it is never null. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.C;
      RecipeDetailContentView recipeContentView = ViewBindings.findChildViewById(rootView, id);
      if (recipeContentView == null) {
        break missingId;
      }

      // These two ids are also required by FragmentArticleDetailBinding, so changing either one
      // affects both layouts.
      id = R.id.H;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.J;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FragmentRecipeDetailBinding((ConstraintLayout) rootView, actionButton, guideline,
          contentLayout, recipeContentView, timerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
