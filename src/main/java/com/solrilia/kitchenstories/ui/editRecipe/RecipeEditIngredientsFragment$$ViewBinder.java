/*
 * Binds the ingredients fragment's RecyclerView field to the view with id list and wires the
 * floating action button to onAddIngredientClick through a debounced click listener. A missing or
 * wrongly typed view fails at bind time. unbind clears only the RecyclerView field.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditIngredientsFragment$$ViewBinder<T extends RecipeEditIngredientsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "method 'onAddIngredientClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddIngredientClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
