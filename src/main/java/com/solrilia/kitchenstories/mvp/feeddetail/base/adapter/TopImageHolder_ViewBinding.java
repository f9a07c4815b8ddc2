/*
 * Finds TopImageHolder's views by id and sends badge taps to watchVideo, and unbind undoes both.
 * The badge is also kept in viewSource so its listener can still be removed after the holder's
 * fields are nulled.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class TopImageHolder_ViewBinding implements Unbinder {
  private TopImageHolder target;

  /**
   * Kept apart from target.mWatchNow, which unbind nulls, so the click listener can still be
   * detached afterwards.
   */
  private View viewSource;

  public TopImageHolder_ViewBinding(final TopImageHolder target, View source) {
    this.target = target;

    View view;
    target.mImageFrame = Utils.findRequiredViewAsType(source, R.id.image_frame, "field 'mImageFrame'", FrameLayout.class);
    target.mParallaxImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mParallaxImage'", KSImageView.class);
    // The message names both the field and the method because one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.details_badge_watch_now, "field 'mWatchNow' and method 'watchVideo'");
    target.mWatchNow = view;
    viewSource = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls watchVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchVideo();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLoadingViewStub = Utils.findRequiredViewAsType(source, R.id.ks_loading_animation_stub, "field 'mLoadingViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    TopImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFrame = null;
    target.mParallaxImage = null;
    target.mWatchNow = null;
    target.mTitle = null;
    target.mLoadingViewStub = null;

    // Removing the listener drops the badge's reference to the holder through the anonymous class.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
