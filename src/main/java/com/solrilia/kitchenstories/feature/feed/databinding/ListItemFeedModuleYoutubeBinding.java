package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of one feed list item, checked once in bind so callers can use
 * every field without null checks.
 */
public final class ListItemFeedModuleYoutubeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  @NonNull
  public final MaterialCardView cardView;

  private ListItemFeedModuleYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull YouTubePlayerView youTubePlayerView, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.youTubePlayerView = youTubePlayerView;
    this.cardView = cardView;
  }

  @NonNull
  public static ListItemFeedModuleYoutubeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run in this order and stop at the first null, so only the earliest missing id is
    // reported; id is reassigned before each lookup for that reason.
    missingId: {
      id = R.id.a0;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.r0;
      YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      id = R.id.s0;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ListItemFeedModuleYoutubeBinding((LinearLayout) rootView, firstTextView,
          secondTextView, youTubePlayerView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
