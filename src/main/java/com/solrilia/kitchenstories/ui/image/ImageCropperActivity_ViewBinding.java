/*
 * Binds an ImageCropperActivity's crop view and toolbar from the source view, on top of the
 * bindings that BaseActivity_ViewBinding sets through super. unbind clears this class's fields
 * first, then calls super.unbind, and throws IllegalStateException on a second call.
 */
package com.solrilia.kitchenstories.ui.image;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropperActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageCropperActivity target;

  public ImageCropperActivity_ViewBinding(ImageCropperActivity target, View source) {
    // super runs first, so the base class fields are bound before these.
    super(target, source);

    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImageCropperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;
    target.mToolbar = null;

    // Base bindings are released after the subclass's own, in reverse of the binding order.
    super.unbind();
  }
}
