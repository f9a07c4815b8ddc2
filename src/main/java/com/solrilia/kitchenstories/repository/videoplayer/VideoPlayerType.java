/*
 * Player kinds passed with tracking events: auto-play and full-screen.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

public enum VideoPlayerType {
  AUTO_PLAY,
  FULL_SCREEN
}
