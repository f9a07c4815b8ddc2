/*
 * Wires a NewCommentImageHolder to its inflated view. The view with id image becomes the holder's
 * mImageView, and a click on it calls removeImage. unbind undoes both and may run only once, after
 * the constructor.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class NewCommentImageHolder_ViewBinding implements Unbinder {
  private NewCommentImageHolder target;

  private View mRemoveImageView;

  public NewCommentImageHolder_ViewBinding(final NewCommentImageHolder target, View source) {
    this.target = target;

    // One lookup serves both the field and the click handler because they share the same view id.
    // The description string names both in any lookup error.
    View view = Utils.findRequiredView(source, R.id.image, "field 'mImageView' and method 'removeImage'");
    target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", ImageView.class);
    mRemoveImageView = view;
    // The DebouncingOnClickListener keeps a quick double tap from calling removeImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
  }

  @Override
  public void unbind() {
    NewCommentImageHolder target = this.target;
    // The first call clears target, so a second call to unbind fails here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // The listener is removed so the view no longer holds the holder through the anonymous class.
    mRemoveImageView.setOnClickListener(null);
    mRemoveImageView = null;
  }
}
