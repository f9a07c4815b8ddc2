/*
 * Binds the fragment's mRecyclerView field to the view with id list, and findRequiredView fails if
 * that view is absent. unbind clears the field again so the fragment stops holding the view.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailsFragment$$ViewBinder<T extends com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
