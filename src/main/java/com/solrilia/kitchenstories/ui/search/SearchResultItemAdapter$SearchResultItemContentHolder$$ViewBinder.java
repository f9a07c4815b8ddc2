/*
 * Binds the three required views of a search result row and nulls them on unbind. The icon is kept
 * as a plain View so binding code can cast it to ImageView or TripleImageView, while title and
 * subtitle are cast to TextView.
 */
package com.solrilia.kitchenstories.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SearchResultItemAdapter$SearchResultItemContentHolder$$ViewBinder<T extends SearchResultItemAdapter.SearchResultItemContentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_icon, "field 'image'");
    target.image = view;
    view = finder.findRequiredView(source, R.id.list_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.list_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_item_sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.list_item_sub_title, "field 'subTitle'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.subTitle = null;
  }
}
