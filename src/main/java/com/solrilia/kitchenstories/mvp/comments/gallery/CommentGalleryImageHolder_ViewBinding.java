/*
 * Wires a CommentGalleryImageHolder to its inflated view. The view with id gallery_image becomes
 * mImage, and a click on it calls showFullImage. unbind clears both and may run only once, after
 * the constructor.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentGalleryImageHolder_ViewBinding implements Unbinder {
  private CommentGalleryImageHolder target;

  private View mShowFullImageView;

  public CommentGalleryImageHolder_ViewBinding(final CommentGalleryImageHolder target, View source) {
    this.target = target;

    // One lookup covers both the field and the click method because they share the gallery_image
    // id.
    View view = Utils.findRequiredView(source, R.id.gallery_image, "field 'mImage' and method 'showFullImage'");
    target.mImage = Utils.castView(view, R.id.gallery_image, "field 'mImage'", KSImageView.class);
    mShowFullImageView = view;
    // Debouncing stops a fast double tap from opening the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFullImage();
      }
    });
  }

  @Override
  public void unbind() {
    CommentGalleryImageHolder target = this.target;
    // target is cleared on the first call, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;

    // Removing the listener drops the view's reference back to the holder.
    mShowFullImageView.setOnClickListener(null);
    mShowFullImageView = null;
  }
}
