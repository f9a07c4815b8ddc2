/*
 * Binds a CookbookListFragment to its inflated layout by storing the required
 * EmptyStateRecyclerView in the fragment's field, and clears that field once on unbind.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class CookbookListFragment_ViewBinding implements Unbinder {
  private CookbookListFragment target;

  public CookbookListFragment_ViewBinding(CookbookListFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or it has another type; the quoted field name
    // is used in that error.
    target.mEmptyStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.empty_state_recycler_view, "field 'mEmptyStateRecyclerView'", EmptyStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    CookbookListFragment target = this.target;
    // Unbind works only once, because the stored target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyStateRecyclerView = null;
  }
}
