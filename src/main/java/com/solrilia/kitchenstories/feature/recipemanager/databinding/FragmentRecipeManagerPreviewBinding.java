/*
 * Binds a ConstraintLayout preview root to its button, detail content, surface, optional divider
 * and toolbar. bind checks the button, detail content, surface and toolbar, and throws
 * NullPointerException naming the first one missing. The divider is looked up without a check and
 * may be null.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.common.ui.detail.RecipeDetailContentView;
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecipeManagerPreviewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final ConstraintLayout content;

  public final RecipeDetailContentView detailContent;

  public final MaterialSurfaceFrameLayout surface;

  public final View divider;

  public final Toolbar toolbar;

  private FragmentRecipeManagerPreviewBinding(ConstraintLayout rootView, MaterialButton button,
      ConstraintLayout content, RecipeDetailContentView detailContent,
      MaterialSurfaceFrameLayout surface, View divider, Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.detailContent = detailContent;
    this.surface = surface;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  public static FragmentRecipeManagerPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.a;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, after the button lookup but before the rest, so a wrong root type
      // throws ClassCastException even when later children are missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.h;
      RecipeDetailContentView detailContent = (RecipeDetailContentView) ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.i;
      MaterialSurfaceFrameLayout surface = (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      View divider = ViewBindings.findChildViewById(rootView, R.id.j);

      // The divider lookup above leaves id unchanged, so this assignment keeps the error message
      // pointing at the toolbar if the toolbar is absent.
      id = R.id.E;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // content is passed twice, once as the root and once as the content field, so rootView and
      // content hold the same view.
      return new FragmentRecipeManagerPreviewBinding(content, button, content,
          detailContent, surface, divider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
