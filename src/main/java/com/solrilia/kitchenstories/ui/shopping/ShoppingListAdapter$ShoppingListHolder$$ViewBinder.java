/*
 * Binds a row's list_item_icon and list_item_title views to the holder's image and title fields.
 * Both views are required, and unbind nulls them. The aggregated row's binder extends this one and
 * calls it first.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class ShoppingListAdapter$ShoppingListHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.shopping.ShoppingListAdapter.ShoppingListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_icon, "field 'image'");
    target.image = finder.castView(view, R.id.list_item_icon, "field 'image'");
    view = finder.findRequiredView(source, R.id.list_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.list_item_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
  }
}
