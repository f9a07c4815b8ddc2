/*
 * Connects the activity's reset button and right drawer container to views found in a source view,
 * and routes reset clicks to resetFilter through a debouncing listener. The parent binding is set
 * up first in the constructor and torn down last in unbind.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity_ViewBinding;

public class BaseSortableFeedItemListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private BaseSortableFeedItemListActivity target;

  private View mResetFilterView;

  public BaseSortableFeedItemListActivity_ViewBinding(BaseSortableFeedItemListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.reset_filter, "field 'mResetFilter' and method 'resetFilter'");
    target.mResetFilter = view;
    mResetFilterView = view;
    // The debouncing listener guards against repeated rapid taps starting several resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetFilter();
      }
    });
    target.mRightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mRightDrawer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseSortableFeedItemListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetFilter = null;
    target.mRightDrawer = null;

    // Removing the listener stops the reset view from keeping a reference to the activity.
    mResetFilterView.setOnClickListener(null);
    mResetFilterView = null;

    super.unbind();
  }
}
