/*
 * Binds SpacingViewHolder's spacer view to its field and clears that field on unbind.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.design.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpacingViewHolder_ViewBinding implements Unbinder {
  private SpacingViewHolder target;

  public SpacingViewHolder_ViewBinding(SpacingViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout has no container view, and the message names the field.
    target.mHeightSpacer = Utils.findRequiredView(source, R.id.container, "field 'mHeightSpacer'");
  }

  @Override
  public void unbind() {
    SpacingViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeightSpacer = null;
  }
}
