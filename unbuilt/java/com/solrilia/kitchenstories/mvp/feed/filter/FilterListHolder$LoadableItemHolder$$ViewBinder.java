/*
 * Fills a LoadableItemHolder's mIcon, mTitle and mCheck fields by finding three required views by
 * id and casting them to the field types, and sets them back to null on unbind.
 */
package com.solrilia.kitchenstories.mvp.feed.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class FilterListHolder$LoadableItemHolder$$ViewBinder<T extends FilterListHolder.LoadableItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are the same ids the checkable binder uses, since both holders are inflated from the
    // same row layout.
    view = finder.findRequiredView(source, R.id.filter_checkable_item_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.filter_checkable_item_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.filter_checkable_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.filter_checkable_item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.filter_checkable_item_check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.filter_checkable_item_check, "field 'mCheck'");
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
    target.mCheck = null;
  }
}
