/*
 * Connects ShoppingDetailDeleteHolder to its layout. The constructor looks up btn_delete, failing
 * if the layout lacks it, and routes its debounced clicks to onDeletePressed.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailDeleteHolder_ViewBinding implements Unbinder {
  private ShoppingDetailDeleteHolder target;

  private View deleteButton;

  public ShoppingDetailDeleteHolder_ViewBinding(final ShoppingDetailDeleteHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeletePressed'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once. It drops the holder reference and the listener so the button no
    // longer calls into the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
