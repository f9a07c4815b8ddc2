/*
 * Implements the ButterKnife binder for RecipeListFragment: bind looks up the reset-filter view in
 * the inflated layout, stores it in mResetFilter and sends its taps to resetFilter, and unbind
 * clears the field.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeListFragment$$ViewBinder<T extends RecipeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recipes_grid_reset_filter, "field 'mResetFilter' and method 'resetFilter'");
    target.mResetFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here; the click listener stays on the view.
    target.mResetFilter = null;
  }
}
