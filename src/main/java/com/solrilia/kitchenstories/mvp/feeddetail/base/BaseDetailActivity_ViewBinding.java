/*
 * Binds the base detail screen's views onto a BaseDetailActivity after the parent binding has run,
 * and clears them again on unbind. The main recycler view, toolbar and toolbar shadow must be in
 * the layout. The left recycler view and the scrim may be missing, in which case their fields are
 * left null.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base;

import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class BaseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDetailActivity target;

  public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is missing from the layout, naming the field in the
    // message.
    target.mMainEmptyStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mMainEmptyStateRecyclerView'", EmptyStateRecyclerView.class);
    // Optional lookup, so a layout without left_rv leaves this field null instead of failing.
    target.mLeftEmptyStateRecyclerView = Utils.findOptionalViewAsType(source, R.id.left_rv, "field 'mLeftEmptyStateRecyclerView'", EmptyStateRecyclerView.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbar'");
    target.mToolbarShadow = Utils.findRequiredView(source, R.id.toolbar_layout_shadow, "field 'mToolbarShadow'");
    // A plain findViewById, with no error and no type check, so a layout without bg_scrim leaves
    // mScrim null.
    target.mScrim = source.findViewById(R.id.bg_scrim);
  }

  @Override
  public void unbind() {
    BaseDetailActivity target = this.target;
    // A second unbind throws, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainEmptyStateRecyclerView = null;
    target.mLeftEmptyStateRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarShadow = null;
    target.mScrim = null;

    // This class's fields are nulled first, then the parent clears its own bindings.
    super.unbind();
  }
}
