/*
 * Binds a FrameLayout-rooted list item that holds a single comment image gallery view, found by id
 * R.id.i.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.common.view.CommentImageGalleryView;

import androidx.viewbinding.ViewBindings;

public final class ListItemCommentGalleryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommentImageGalleryView galleryView;

  private ListItemCommentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull CommentImageGalleryView galleryView) {
    this.rootView = rootView;
    this.galleryView = galleryView;
  }

  @NonNull
  public static ListItemCommentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // If the gallery view is not found, the block is left early and the exception below names
    // R.id.i.
    missingId: {
      id = R.id.i;
      CommentImageGalleryView galleryView =
          (CommentImageGalleryView) ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout throws
      // ClassCastException here rather than reaching the missing-view message.
      return new ListItemCommentGalleryBinding((FrameLayout) rootView, galleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
