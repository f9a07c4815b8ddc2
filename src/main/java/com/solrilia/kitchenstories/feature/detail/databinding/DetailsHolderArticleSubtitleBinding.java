/*
 * Binds a FrameLayout root to one required emoji-capable text view from the AndroidX emoji
 * library, which bind finds by ID.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderArticleSubtitleBinding {
  private final FrameLayout rootView;

  public final EmojiAppCompatTextView subtitleText;

  private DetailsHolderArticleSubtitleBinding(FrameLayout rootView,
      EmojiAppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  public static DetailsHolderArticleSubtitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.f;
      EmojiAppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child lookup
      // has already succeeded; this binding has no getRoot.
      return new DetailsHolderArticleSubtitleBinding((FrameLayout) rootView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
