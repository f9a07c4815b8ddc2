package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every call takes the Video it concerns, so one presenter can serve several video views at once.
 */
public interface VideoAutoPlayPresenterInteractionMethods {

  /**
   * Is called when a videoview becomes visible.
   *
   * @param video, {@link Video} to which the view belongs
   */
  void onVideoVisible(Video video);

  /**
   * Is called when a videoview is no longer visible.
   *
   * @param video, {@link Video} to which the view belongs
   */
  void onVideoHidden(Video video);

  /**
   * Is called to keep track of video volume.
   *
   * @param video {@link Video} to which the view belongs
   * @param muted true if video is muted, false otherwise
   */
  void setVideoMuted(Video video, boolean muted);

  /**
   * Is called to pause the video.
   *
   * @param video {@link Video} to which the view belongs to, so we pause the right video
   */
  void pauseVideo(Video video, Function0<Unit> successCallback);

  /**
   * Is called to pause all videos.
   */
  void pauseAll();

  /**
   * Is called to play the video.
   *
   * @param video {@link Video} to which the view belongs
   * @param successCallback callback that should be called when the video has finished intializing
   */
  void playVideo(Video video, Function0<Unit> successCallback);

  /**
   * Is called to preload the video.
   *
   * @param video {@link Video} to which the view belongs to
   * @param successCallback callback that should be called when the video has finished intializing
   */
  void preloadVideo(Video video, Function0<Unit> successCallback);

  /**
   * Is called to release the video.
   *
   * @param video {@link Video} to which the view belongs
   */
  void releaseVideo(Video video);

  /**
   * Video View needs to know the player when it is visible, so we can attach it to the right view.
   *
   * @param video {@link Video} to which the view belongs
   * @return exoplayer used to play videos
   */
  SimpleExoPlayer getPlayer(Video video);
}
