/*
 * ButterKnife binder for a step row: it binds the undo views of the base holder and then the step
 * number, title and image views; unbind clears them in the same order.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder$$ViewBinder;

public class RecipeEditStepListAdapter$RecipeEditStepHolder$$ViewBinder<T extends RecipeEditStepListAdapter.RecipeEditStepHolder> extends UndoViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the views that UndoViewHolder declares before this row's own fields are
    // set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.step, "field 'mStep'");
    target.mStep = finder.castView(view, R.id.step, "field 'mStep'");
  }

  @Override public void unbind(T target) {
    // Clears the base holder's view fields before this row's own ones.
    super.unbind(target);

    target.mTitle = null;
    target.mImage = null;
    target.mStep = null;
  }
}
