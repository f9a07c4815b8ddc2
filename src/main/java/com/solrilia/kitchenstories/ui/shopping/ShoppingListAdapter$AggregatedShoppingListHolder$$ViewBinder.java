/*
 * Binds the aggregated row. super.bind fills image and title first, then three more icons and the
 * dummy title are bound, each required, so a layout lacking any of these ids fails at bind time.
 * unbind clears the parent's fields through super and then these four.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class ShoppingListAdapter$AggregatedShoppingListHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.shopping.ShoppingListAdapter.AggregatedShoppingListHolder> extends com.solrilia.kitchenstories.ui.shopping.ShoppingListAdapter$ShoppingListHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_item_icon_2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.list_item_icon_2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.list_item_icon_3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.list_item_icon_3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.list_item_icon_4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.list_item_icon_4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.list_item_title_dummy, "field 'dummyTitle'");
    target.dummyTitle = finder.castView(view, R.id.list_item_title_dummy, "field 'dummyTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The four extra fields are nulled so the holder holds no views after unbind.
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.dummyTitle = null;
  }
}
