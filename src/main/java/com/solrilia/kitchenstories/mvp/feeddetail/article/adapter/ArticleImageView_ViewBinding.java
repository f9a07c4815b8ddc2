/*
 * Wires the image view's five view fields to views found by id inside it, and unbind clears them.
 * Every lookup is required, so a layout missing one of these ids fails when the binding is
 * created. Unbind may run only once.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ArticleImageView_ViewBinding implements Unbinder {
  private ArticleImageView target;

  public ArticleImageView_ViewBinding(ArticleImageView target, View source) {
    this.target = target;

    target.mImageFrame = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'mImageFrame'", FrameLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", KSImageView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // The link icon is looked up without a type check because its field is a plain View.
    target.mHyperlinkIcon = Utils.findRequiredView(source, R.id.icon_image_link, "field 'mHyperlinkIcon'");
  }

  @Override
  public void unbind() {
    ArticleImageView target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFrame = null;
    target.mImage = null;
    target.mSource = null;
    target.mSubTitle = null;
    target.mHyperlinkIcon = null;
  }
}
