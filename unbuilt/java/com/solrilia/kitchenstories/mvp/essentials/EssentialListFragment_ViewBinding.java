/*
 * Binds EssentialListFragment's list wrapper to the view with id fragment_essentials_recyclerview,
 * and fails if that view is missing or of another type. unbind clears the field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class EssentialListFragment_ViewBinding<T extends EssentialListFragment> implements Unbinder {
  protected T target;

  public EssentialListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyRecyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_essentials_recyclerview, "field 'mEmptyRecyclerViewWrapper'", EmptyStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyRecyclerViewWrapper = null;

    this.target = null;
  }
}
