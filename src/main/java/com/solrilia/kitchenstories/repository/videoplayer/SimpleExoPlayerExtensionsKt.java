/*
 * Starts playback of a player that is already prepared by setting playWhenReady to true.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerExtensionsKt {
  public static final void enablePlayWhenReady(final SimpleExoPlayer player) {
    player.setPlayWhenReady(true);
  }
}
