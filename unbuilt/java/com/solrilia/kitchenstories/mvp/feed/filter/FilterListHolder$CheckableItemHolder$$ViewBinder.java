/*
 * Fills a CheckableItemHolder's icon, title and check fields by finding three required views by id
 * in the row and casting them to the field types, and sets the fields back to null on unbind.
 */
package com.solrilia.kitchenstories.mvp.feed.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class FilterListHolder$CheckableItemHolder$$ViewBinder<T extends FilterListHolder.CheckableItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the row, naming the quoted field in its
    // message.
    view = finder.findRequiredView(source, R.id.filter_checkable_item_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.filter_checkable_item_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.filter_checkable_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.filter_checkable_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.filter_checkable_item_check, "field 'check'");
    target.check = finder.castView(view, R.id.filter_checkable_item_check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.check = null;
  }
}
