package com.solrilia.kitchenstories.service.api;

import android.view.TextureView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solrilia.kitchenstories.ultron.model.video.Video;

/**
 * One ExoPlayer per video, registered by the screens that show it; plays, pauses and releases them and gives them their surfaces.
 */
public interface VideoPlayerService {
    SimpleExoPlayer registerPlayer(String registerName, Video video, int desiredPlayerState);

    SimpleExoPlayer getPlayer(String videoId);

    Video getCurrentlyPlayingVideo();

    void startPlayWhenReady(Video video);

    void pausePlayer(Video... video);

    void releasePlayer(String registerName, Video... videos);

    void setVideoSurface(Video video, TextureView playerSurface);

    void releaseVideoSurface(Video... videos);
}
