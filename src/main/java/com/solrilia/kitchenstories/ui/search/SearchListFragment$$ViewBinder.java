/*
 * Binds the fragment's mList field to the required search_result_list view in the given source,
 * cast to the field's type, and sets it back to null on unbind.
 */
package com.solrilia.kitchenstories.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class SearchListFragment$$ViewBinder<T extends SearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.search_result_list, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
  }
}
