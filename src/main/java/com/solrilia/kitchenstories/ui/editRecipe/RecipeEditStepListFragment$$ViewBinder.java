/*
 * Connects the step list fragment to its layout: bind finds the required list view and casts it
 * into the target's mRecyclerView, and gives the fab a debounced click listener that calls the
 * target's addStep.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

// Generated code from Butter Knife. Do not modify!
public class RecipeEditStepListFragment$$ViewBinder<T extends RecipeEditStepListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "method 'addStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addStep();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the fab's click listener stays on its view and still refers to
    // the target.
    target.mRecyclerView = null;
  }
}
