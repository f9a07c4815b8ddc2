/*
 * Finds the four views of UndoViewHolder by id in the given source and assigns them to its public
 * fields. findRequiredView fails with the quoted field name when an id is missing, and unbind sets
 * the same four fields back to null.
 */
package com.solrilia.kitchenstories.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class UndoViewHolder$$ViewBinder<T extends UndoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeable_item, "field 'mContentContainer'");
    target.mContentContainer = view;
    view = finder.findRequiredView(source, R.id.list_item_undo_layout, "field 'mUndoContainer'");
    target.mUndoContainer = view;
    view = finder.findRequiredView(source, R.id.list_item_undo_txt, "field 'mUndoText'");
    target.mUndoText = view;
    view = finder.findRequiredView(source, R.id.list_item_undo_btn, "field 'mUndoButton'");
    target.mUndoButton = view;
  }

  @Override public void unbind(T target) {
    target.mContentContainer = null;
    target.mUndoContainer = null;
    target.mUndoText = null;
    target.mUndoButton = null;
  }
}
