/*
 * ButterKnife binder that finds the fragment's three views inside a given source view and assigns
 * them to its fields; unbind sets them back to null.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class RecipeDetailFragment$$ViewBinder<T extends RecipeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing, and castView checks
    // the view against the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_recipe_details_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.fragment_recipe_details_background, "field 'mBackground'");
    view = finder.findRequiredView(source, R.id.bg_scrim, "field 'mScrim'");
    // No cast is needed here because mScrim is declared as a plain View.
    target.mScrim = view;
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBackground = null;
    target.mScrim = null;
  }
}
