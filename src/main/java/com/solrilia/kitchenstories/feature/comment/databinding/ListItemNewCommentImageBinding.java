/*
 * Binds a FrameLayout-rooted layout to a single ImageView looked up by id R.id.I; if that view is
 * absent, bind throws a NullPointerException carrying the resource name.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.comment.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemNewCommentImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Private: instances come only from bind, after the ImageView lookup succeeds.
   */
  private ListItemNewCommentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static ListItemNewCommentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.I;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ListItemNewCommentImageBinding((FrameLayout) rootView, image);
    }
    // With a single lookup, id here is always R.id.I, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
