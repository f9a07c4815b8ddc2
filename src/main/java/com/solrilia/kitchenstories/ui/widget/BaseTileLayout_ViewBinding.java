/*
 * Butter Knife binding that fills the four common tile view fields of a BaseTileLayout from its
 * inflated view and clears them on unbind. Recipe and article tile bindings extend it and reach
 * the tile through the protected target.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

/**
 * Binds the tile views that every tile has; the recipe and article tile bindings extend it.
 */
public class BaseTileLayout_ViewBinding<T extends BaseTileLayout> implements Unbinder {
  /**
   * Null after unbind; subclasses use it to bind and clear their own fields.
   */
  protected T target;

  public BaseTileLayout_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes binding throw, naming the field in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", KSImageView.class);
    target.mImageContainer = Utils.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mImageView = null;
    target.mImageContainer = null;
    target.mPlayButton = null;

    this.target = null;
  }
}
