/*
 * Binds the required recycler view of a BaseRecyclerViewActivity on top of the base activity
 * bindings set up by the superclass constructor. A missing base_recycler_view id makes the
 * required lookup fail at construction. unbind clears this class's field before delegating to
 * super, and a second call throws because target is already null.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class BaseRecyclerViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseRecyclerViewActivity target;

  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recycler_view, "field 'mEmptyStateRecyclerView'", EmptyStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyStateRecyclerView = null;

    super.unbind();
  }
}
