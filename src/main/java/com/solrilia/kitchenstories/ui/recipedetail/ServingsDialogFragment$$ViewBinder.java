/*
 * Wires the servings dialog's views into the fragment: bind looks up the required number picker
 * and stores it in the fragment's field, then attaches a debounced click listener to the done view
 * that calls onClickDone. unbind clears only the picker field, so the done view keeps its
 * listener.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

// Generated code from Butter Knife. Do not modify!
public class ServingsDialogFragment$$ViewBinder<T extends ServingsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_servings_number, "field 'mServingsPicker'");
    target.mServingsPicker = finder.castView(view, R.id.dialog_servings_number, "field 'mServingsPicker'");
    // A missing done view makes bind fail right away, because the view is looked up as required.
    view = finder.findRequiredView(source, R.id.dialog_servings_done, "method 'onClickDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickDone();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mServingsPicker = null;
  }
}
