/*
 * Binds a MaterialCardView root to a title, a VideoAutoPlayView and a subtitle, all found by id;
 * container and the root field hold the same card. bind checks the title, video and subtitle in
 * that order and throws at the first one missing. getRoot returns the card.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class IncludeVideoAutoplayTileBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView container;

  public final EmojiAppCompatTextView titleView;

  public final VideoAutoPlayView videoView;

  public final EmojiAppCompatTextView subtitleView;

  private IncludeVideoAutoplayTileBinding(MaterialCardView rootView,
      MaterialCardView container, EmojiAppCompatTextView titleView,
      VideoAutoPlayView videoView, EmojiAppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.videoView = videoView;
    this.subtitleView = subtitleView;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static IncludeVideoAutoplayTileBinding bind(View rootView) {
    // The root is cast before the lookups. A root that is not a MaterialCardView fails with
    // ClassCastException before any child is checked.
    MaterialCardView container = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.N2;
      EmojiAppCompatTextView titleView =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when the title was found. From here a failure names R.id.u3, and then R.id.v3
      // after the next reassignment.
      id = R.id.u3;
      VideoAutoPlayView videoView = (VideoAutoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.v3;
      EmojiAppCompatTextView subtitleView =
          (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // container and the cast root are one object, so getRoot and container return the same card.
      return new IncludeVideoAutoplayTileBinding((MaterialCardView) rootView, container, titleView,
          videoView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
