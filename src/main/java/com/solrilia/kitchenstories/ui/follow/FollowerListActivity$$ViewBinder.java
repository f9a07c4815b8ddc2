/*
 * ButterKnife binder: bind finds the required recycler_view and casts it into mList, and it fails
 * if that view is absent. unbind clears mList again.
 */
package com.solrilia.kitchenstories.ui.follow;

import android.view.View;

import com.solrilia.kitchenstories.R;

public class FollowerListActivity$$ViewBinder<T extends com.solrilia.kitchenstories.ui.follow.FollowerListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mList'");
    target.mList = finder.castView(view, R.id.recycler_view, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
  }
}
