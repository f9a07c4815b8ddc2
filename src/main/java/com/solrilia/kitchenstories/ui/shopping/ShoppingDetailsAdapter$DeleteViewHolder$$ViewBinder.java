/*
 * Wires the delete button in a DeleteViewHolder's row to onDeletePressed, through a listener that
 * debounces repeated clicks.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailsAdapter$DeleteViewHolder$$ViewBinder<T extends ShoppingDetailsAdapter.DeleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the row layout has no btn_delete view.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onDeletePressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeletePressed(p0);
      }
    });
  }

  /**
   * Empty because bind stores no view fields on the holder.
   */
  @Override public void unbind(T target) {
  }
}
