/*
 * Contract between video tiles and the presenter that owns their ExoPlayer instances. A holder
 * asks for a player per video and reports a TextureView to render on, or null to detach.
 */
package com.solrilia.kitchenstories.mvp.base.autoplay;

import android.view.TextureView;

import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.exoplayer2.SimpleExoPlayer;

public interface VideoAutoPlayContract {
    interface VideoAutoPlayPresenterMethods {
        SimpleExoPlayer getPlayer(Video video);
        Video getCurrentlyPlayingVideo();
        void updateVideoSurface(Video video, TextureView textureView);
        void updatePlaybackState(Video video, boolean playbackState);
        boolean hasAutomaticPlayer();
        void pauseAllPlayer();
        void releaseAllPlayer();
    }

    interface VideoAutoPlayViewMethods {
    }
}
