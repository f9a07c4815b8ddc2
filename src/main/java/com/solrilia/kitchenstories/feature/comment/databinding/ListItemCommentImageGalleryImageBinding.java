/*
 * Binds a FrameLayout-rooted item layout to its one ImageView, found by id R.id.H. If that view is
 * absent, bind throws a NullPointerException naming the id.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.comment.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemCommentImageGalleryImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private ListItemCommentImageGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static ListItemCommentImageGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind, so a failure message always names R.id.H.
      id = R.id.H;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Unchecked cast of the root; the ImageView is the only child reference kept.
      return new ListItemCommentImageGalleryImageBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
