/*
 * Connects the eight view fields of BaseVideoAutoPlayHolder to views found by id in the given
 * source view, and clears them in unbind(). Each lookup fails immediately if its id is missing or
 * has the wrong view type, so the holder never runs with a missing view.
 */
package com.solrilia.kitchenstories.mvp.base.autoplay;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.video.ProductPlacementOverlayView;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class BaseVideoAutoPlayHolder_ViewBinding implements Unbinder {
  private BaseVideoAutoPlayHolder target;

  public BaseVideoAutoPlayHolder_ViewBinding(BaseVideoAutoPlayHolder target, View source) {
    this.target = target;

    // The id lookups must match the holder's layout; the string names the field in the error
    // raised when a view is absent.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", KSImageView.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mVideoTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mExoPlayerBackground = Utils.findRequiredView(source, R.id.exo_player_background, "field 'mExoPlayerBackground'");
    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'mExoPlayerView'", TextureView.class);
    target.mProductPlacementOverlayView = Utils.findRequiredViewAsType(source, R.id.product_placement_info, "field 'mProductPlacementOverlayView'", ProductPlacementOverlayView.class);
  }

  @Override
  public void unbind() {
    BaseVideoAutoPlayHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the holder object may still be
    // referenced.
    target.mContainer = null;
    target.mImageContainer = null;
    target.mImage = null;
    target.mVideoTitle = null;
    target.mSubTitle = null;
    target.mExoPlayerBackground = null;
    target.mExoPlayerView = null;
    target.mProductPlacementOverlayView = null;
  }
}
