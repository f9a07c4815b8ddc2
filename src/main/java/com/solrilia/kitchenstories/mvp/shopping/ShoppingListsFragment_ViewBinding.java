/*
 * ButterKnife binding that fills ShoppingListsFragment's view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class ShoppingListsFragment_ViewBinding implements Unbinder {
  private ShoppingListsFragment target;

  @UiThread
  public ShoppingListsFragment_ViewBinding(ShoppingListsFragment target, View source) {
    this.target = target;

    // The list and the no-content view are required, and the lookup fails if the layout lacks
    // them. The details container is optional and stays null in layouts without it, which is why
    // the fragment checks it for null.
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_list_recyclerview, "field 'mList'", RecyclerView.class);
    target.mViewNoContent = Utils.findRequiredView(source, R.id.fragment_shopping_list_no_content, "field 'mViewNoContent'");
    target.mDetailsContainer = Utils.findOptionalViewAsType(source, R.id.multipane_details, "field 'mDetailsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mViewNoContent = null;
    target.mDetailsContainer = null;
  }
}
