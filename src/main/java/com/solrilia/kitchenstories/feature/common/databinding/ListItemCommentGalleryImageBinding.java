/*
 * Wraps a root that must be an ImageView, with no children looked up; getRoot returns it.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.ImageView;

public final class ListItemCommentGalleryImageBinding {
  private final ImageView rootView;

  private ListItemCommentGalleryImageBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  public ImageView getRoot() {
    return rootView;
  }

  public static ListItemCommentGalleryImageBinding bind(View rootView) {
    // Rejects a null root up front, before the cast to ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCommentGalleryImageBinding((ImageView) rootView);
  }
}
