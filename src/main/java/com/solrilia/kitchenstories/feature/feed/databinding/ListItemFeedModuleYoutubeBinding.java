/*
 * Binds an inflated YouTube feed-module layout by finding its title text, description text,
 * YouTubePlayerView and MaterialCardView under a LinearLayout root and keeping them in final
 * fields. The constructor is private, so the static bind method is the only way to build an
 * instance. It either returns a fully populated binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.feed.R;
import com.google.android.material.card.MaterialCardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class ListItemFeedModuleYoutubeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final MaterialCardView cardView;

  private ListItemFeedModuleYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.youtubePlayerView = youtubePlayerView;
    this.cardView = cardView;
  }

  @NonNull
  public static ListItemFeedModuleYoutubeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step stores the next id in id before its lookup, so a break out of this labeled block
    // leaves id on the first missing view. For example, if R.id.a0 is found but R.id.i0 is not,
    // the message names the resource for R.id.i0.
    missingId: {
      id = R.id.a0;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.r0;
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.s0;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast requires the root
      // itself to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ListItemFeedModuleYoutubeBinding((LinearLayout) rootView, titleText,
          descriptionText, youtubePlayerView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
