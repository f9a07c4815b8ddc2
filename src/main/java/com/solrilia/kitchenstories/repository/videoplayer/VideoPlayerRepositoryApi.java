/*
 * Contract for an Observable stream of videos, adding, removing and selecting the current video,
 * creating a player for a video and an int type, and tracking player events.
 */
package com.solrilia.kitchenstories.repository.videoplayer;

import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.Observable;

public interface VideoPlayerRepositoryApi {
  Observable<Video> observeVideos();

  void addVideos(Video... videos);

  void removeVideos(Video... videos);

  void setCurrentVideo(Video video);

  SimpleExoPlayer createPlayer(Video video, int type);

  void trackPlayerEvent(TrackPropertyValue trackPropertyValue, VideoPlayerType playerType);
}
