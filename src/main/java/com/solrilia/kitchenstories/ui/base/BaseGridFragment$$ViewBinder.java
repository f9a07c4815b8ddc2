/*
 * Binds the view with id recycler_view into BaseGridFragment.mGrid and clears the field on unbind.
 * findRequiredView fails when that view is missing from the layout, and names the field in its
 * message.
 */
package com.solrilia.kitchenstories.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class BaseGridFragment$$ViewBinder<T extends com.solrilia.kitchenstories.ui.base.BaseGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mGrid'");
    target.mGrid = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mGrid'");
  }

  @Override public void unbind(T target) {
    target.mGrid = null;
  }
}
