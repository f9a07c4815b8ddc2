/*
 * Connects BaseTileLayout's four view fields to views found by id in a source view, failing at
 * once if one is missing or of the wrong type. unbind() clears those fields and drops the target
 * reference.
 */
package com.solrilia.kitchenstories.mvp.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class BaseTileLayout_ViewBinding implements Unbinder {
  private BaseTileLayout target;

  public BaseTileLayout_ViewBinding(BaseTileLayout target, View source) {
    this.target = target;

    target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", KSImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseTileLayout target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the target is not held after unbinding.
    this.target = null;

    target.mImageContainer = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mPlayButton = null;
  }
}
