/*
 * Implements the ButterKnife binder for RecipeListViewHolder: bind looks up each required view in
 * the row layout, casts it to the field's declared type and stores it, then connects the favourite
 * and add-to-collection views to the holder's methods. findRequiredView fails with an exception
 * naming the field or method when a view id is missing from the layout, so the layout must contain
 * all nine ids.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeListViewHolder$$ViewBinder<T extends RecipeListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.row_layout_recipe_title, "field 'title'");
    target.title = finder.castView(view, R.id.row_layout_recipe_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.row_layout_imgView, "field 'image'");
    target.image = finder.castView(view, R.id.row_layout_imgView, "field 'image'");
    view = finder.findRequiredView(source, R.id.row_layout_recipe_package, "field 'recipePackage'");
    target.recipePackage = finder.castView(view, R.id.row_layout_recipe_package, "field 'recipePackage'");
    // The fast-play view is bound only as a field; the holder's constructor sets its click
    // handler.
    view = finder.findRequiredView(source, R.id.row_layout_fastplay, "field 'fastPlay'");
    target.fastPlay = finder.castView(view, R.id.row_layout_fastplay, "field 'fastPlay'");
    view = finder.findRequiredView(source, R.id.recipe_favorite_number, "field 'mFavoriteNumber'");
    target.mFavoriteNumber = finder.castView(view, R.id.recipe_favorite_number, "field 'mFavoriteNumber'");
    view = finder.findRequiredView(source, R.id.recipe_cookbook_number, "field 'mCookbookNumber'");
    target.mCookbookNumber = finder.castView(view, R.id.recipe_cookbook_number, "field 'mCookbookNumber'");
    view = finder.findRequiredView(source, R.id.recipe_favorite_status, "field 'mFavBtn'");
    target.mFavBtn = finder.castView(view, R.id.recipe_favorite_status, "field 'mFavBtn'");
    view = finder.findRequiredView(source, R.id.recipe_favorite, "method 'toggleFavoriteStatus'");
    // A debouncing listener ignores a second tap that arrives right after the first, so a quick
    // double tap toggles the favourite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFavoriteStatus();
      }
    });
    view = finder.findRequiredView(source, R.id.recipe_add_to_collection, "method 'addRecipeToCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecipeToCollection();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears only the fields; both click listeners stay on their views.
    target.title = null;
    target.image = null;
    target.recipePackage = null;
    target.fastPlay = null;
    target.mFavoriteNumber = null;
    target.mCookbookNumber = null;
    target.mFavBtn = null;
  }
}
