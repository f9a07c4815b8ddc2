/*
 * Connects the activity's scrim, toolbar shadow and pager fields to views in the inflated layout
 * and clears them again on unbind. findRequiredView and findRequiredViewAsType throw when an id is
 * missing or, for the pager, has the wrong type, so the layout must contain all three.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;

public class CommentGalleryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentGalleryDetailActivity target;

  public CommentGalleryDetailActivity_ViewBinding(CommentGalleryDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mScrim = Utils.findRequiredView(source, R.id.bg_scrim, "field 'mScrim'");
    target.mShadow = Utils.findRequiredView(source, R.id.toolbar_layout_shadow, "field 'mShadow'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentGalleryDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrim = null;
    target.mShadow = null;
    target.mPager = null;

    super.unbind();
  }
}
