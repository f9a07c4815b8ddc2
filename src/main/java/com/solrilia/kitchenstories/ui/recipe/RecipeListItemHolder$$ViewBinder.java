/*
 * Wires the five views of a recipe grid row into a RecipeListItemHolder's fields by resource id,
 * and clears those fields again on unbind.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class RecipeListItemHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.recipe.RecipeListItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout lacking any of these ids fails here with an
    // error naming the field. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.row_layout_recipe_title, "field 'title'");
    target.title = finder.castView(view, R.id.row_layout_recipe_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.row_layout_imgView, "field 'image'");
    target.image = finder.castView(view, R.id.row_layout_imgView, "field 'image'");
    view = finder.findRequiredView(source, R.id.row_layout_fav_btn, "field 'favoriteImage'");
    target.favoriteImage = finder.castView(view, R.id.row_layout_fav_btn, "field 'favoriteImage'");
    view = finder.findRequiredView(source, R.id.row_layout_recipe_package, "field 'recipePackage'");
    target.recipePackage = finder.castView(view, R.id.row_layout_recipe_package, "field 'recipePackage'");
    view = finder.findRequiredView(source, R.id.row_layout_fastplay, "field 'fastPlay'");
    target.fastPlay = finder.castView(view, R.id.row_layout_fastplay, "field 'fastPlay'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared, so the click listeners the holder set on these views
    // stay attached.
    target.title = null;
    target.image = null;
    target.favoriteImage = null;
    target.recipePackage = null;
    target.fastPlay = null;
  }
}
