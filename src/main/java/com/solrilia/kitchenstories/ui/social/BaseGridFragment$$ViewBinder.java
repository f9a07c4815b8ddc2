/*
 * Connects and clears mGrid for ButterKnife: bind finds profile_grid_container_recyclerview as a
 * required view and casts it to RecyclerView, and unbind sets the field back to null.
 */
package com.solrilia.kitchenstories.ui.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class BaseGridFragment$$ViewBinder<T extends BaseGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_grid_container_recyclerview, "field 'mGrid'");
    target.mGrid = (RecyclerView) finder.castView(view, R.id.profile_grid_container_recyclerview, "field 'mGrid'");
  }

  @Override public void unbind(T target) {
    target.mGrid = null;
  }
}
