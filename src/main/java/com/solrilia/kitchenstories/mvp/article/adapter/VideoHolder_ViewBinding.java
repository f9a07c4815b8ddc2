/*
 * Connects VideoHolder's annotated fields to views in the inflated row and sends clicks on the
 * view with id item to onClickImage. Each lookup fails if the view is missing or of another type.
 * unbind reverses all of this once: it nulls the fields and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class VideoHolder_ViewBinding<T extends VideoHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131755363;

  public VideoHolder_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", KSImageView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onClickImage'");
    view2131755363 = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets, so a quick double tap
    // calls onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mSource = null;
    target.mSubTitle = null;

    view2131755363.setOnClickListener(null);
    view2131755363 = null;

    this.target = null;
  }
}
