/*
 * Binds CommentImageActivity's scrim, toolbar shadow and pager fields to views in the layout by
 * id, on top of the base activity bindings, and clears them again on unbind.
 */
package com.solrilia.kitchenstories.mvp.comments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class CommentImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentImageActivity target;

  public CommentImageActivity_ViewBinding(CommentImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field description if its id is absent from the layout.
    // The pager lookup also checks that the view is a ViewPager.
    target.mScrim = Utils.findRequiredView(source, R.id.bg_scrim, "field 'mScrim'");
    target.mShadow = Utils.findRequiredView(source, R.id.toolbar_layout_shadow, "field 'mShadow'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentImageActivity target = this.target;
    // unbind works only once. target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrim = null;
    target.mShadow = null;
    target.mPager = null;

    // This class clears its own fields before the base class clears its bindings.
    super.unbind();
  }
}
