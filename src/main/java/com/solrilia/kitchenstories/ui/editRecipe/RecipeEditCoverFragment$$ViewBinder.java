/*
 * Binds the cover fragment's views after inflation. bind looks up the done button and the cover
 * list by id, stores them in the target's fields, and sends done clicks to onNextClicked. unbind
 * clears both fields.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditCoverFragment$$ViewBinder<T extends RecipeEditCoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_done, "field 'mDone' and method 'onNextClicked'");
    target.mDone = finder.castView(view, R.id.btn_done, "field 'mDone'");
    // The debouncing listener ignores rapid repeat clicks, so one tap starts onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recipe_edit_cover_list, "field 'mCoverList'");
    target.mCoverList = finder.castView(view, R.id.recipe_edit_cover_list, "field 'mCoverList'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mDone = null;
    target.mCoverList = null;
  }
}
