/*
 * Fills an EmptyStateRecyclerView's inner list and its loading, error and empty stubs by looking
 * up their ids under a source view, and clears those four fields again on unbind.
 */
package com.solrilia.kitchenstories.ui.base;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.RecyclerViewForVerticalScrollChildren;

public class EmptyStateRecyclerView_ViewBinding implements Unbinder {
  private EmptyStateRecyclerView target;

  public EmptyStateRecyclerView_ViewBinding(EmptyStateRecyclerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mRecyclerViewInner = Utils.findRequiredViewAsType(source, R.id.recycler_view_inner, "field 'mRecyclerViewInner'", RecyclerViewForVerticalScrollChildren.class);
    target.mLoadingStub = Utils.findRequiredViewAsType(source, R.id.loading_stub, "field 'mLoadingStub'", ViewStub.class);
    target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.error_stub, "field 'mErrorStub'", ViewStub.class);
    target.mEmptyStub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'mEmptyStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    EmptyStateRecyclerView target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewInner = null;
    target.mLoadingStub = null;
    target.mErrorStub = null;
    target.mEmptyStub = null;
  }
}
