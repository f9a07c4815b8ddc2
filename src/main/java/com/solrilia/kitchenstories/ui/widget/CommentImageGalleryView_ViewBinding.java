/*
 * Connects CommentImageGalleryView's annotated fields to the views in its inflated layout and
 * clears them again on unbind. The constructor looks each view up by id in the source view,
 * casting where a type is needed. It groups the image slots and the camera icons into lists in id
 * order. unbind can run only once, and afterwards the gallery's fields are null.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class CommentImageGalleryView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and its null value afterwards marks the binding as cleared.
   */
  private CommentImageGalleryView target;

  public CommentImageGalleryView_ViewBinding(CommentImageGalleryView target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field when an id is missing from the layout,
    // so a layout change surfaces at bind time.
    target.mAdditionalImagesCount = Utils.findRequiredViewAsType(source, R.id.additional_images_count, "field 'mAdditionalImagesCount'", TextView.class);
    target.mLastImageOverlay = Utils.findRequiredView(source, R.id.last_image_overlay, "field 'mLastImageOverlay'");
    target.mLastImageContainer = Utils.findRequiredView(source, R.id.last_image_container, "field 'mLastImageContainer'");
    target.mCameraIconsContainer = Utils.findRequiredView(source, R.id.small_camera_icons_container, "field 'mCameraIconsContainer'");
    target.mLargeCameraIcon = Utils.findRequiredView(source, R.id.large_camera_icon, "field 'mLargeCameraIcon'");
    // The list follows the id order 1 to 4, which the gallery uses as slot positions.
    target.mImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_1, "field 'mImageViews'", RoundedImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_2, "field 'mImageViews'", RoundedImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_3, "field 'mImageViews'", RoundedImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_4, "field 'mImageViews'", RoundedImageView.class));
    // Icon order 1 to 3 is what setActiveCameraIcon indexes by image count.
    target.mCameraIcons = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.camera_icon_1, "field 'mCameraIcons'"), 
        Utils.findRequiredView(source, R.id.camera_icon_2, "field 'mCameraIcons'"), 
        Utils.findRequiredView(source, R.id.camera_icon_3, "field 'mCameraIcons'"));
  }

  @Override
  public void unbind() {
    CommentImageGalleryView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mAdditionalImagesCount = null;
    target.mLastImageOverlay = null;
    target.mLastImageContainer = null;
    target.mCameraIconsContainer = null;
    target.mLargeCameraIcon = null;
    target.mImageViews = null;
    target.mCameraIcons = null;
  }
}
