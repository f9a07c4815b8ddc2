/*
 * Binds the header holder's three image fields and the click handler of shopping_parallax_header.
 * Each lookup fails if the view is missing or of the wrong type, and header clicks are debounced
 * before reaching onClickItemView.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ShoppingDetailHeaderHolder_ViewBinding implements Unbinder {
  private ShoppingDetailHeaderHolder target;

  private View headerView;

  public ShoppingDetailHeaderHolder_ViewBinding(final ShoppingDetailHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.parallax_header_image_1, "field 'mImage1'", KSImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.parallax_header_image_2, "field 'mImage2'", KSImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.parallax_header_image_3, "field 'mImage3'", KSImageView.class);
    view = Utils.findRequiredView(source, R.id.shopping_parallax_header, "method 'onClickItemView'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the holder's fields can still be nulled after this.target is
    // cleared; a second unbind throws.
    ShoppingDetailHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;

    // Removing the listener stops later header clicks from reaching a holder whose fields are
    // already null.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
