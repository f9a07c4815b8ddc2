/*
 * Extends the base autoplay binding with a debounced click listener on click_view that calls
 * VideoHolder.onClickView. The base constructor runs first, so inherited views are bound before
 * this one.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder_ViewBinding;

public class VideoHolder_ViewBinding extends BaseVideoAutoPlayHolder_ViewBinding {
  private VideoHolder target;

  private View clickView;

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onClickView'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the superclass unbinds; a second unbind throws here and never
    // reaches the superclass.
    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
