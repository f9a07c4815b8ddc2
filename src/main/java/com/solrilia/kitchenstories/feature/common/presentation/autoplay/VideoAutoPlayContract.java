/*
 * Declares the contract between a video autoplay view and its presenter. The view side has no
 * methods, while the presenter side maps each Video to an ExoPlayer and a TextureView surface and
 * acts on players in bulk.
 */
package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import android.view.TextureView;

import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.google.android.exoplayer2.SimpleExoPlayer;

public interface VideoAutoPlayContract {

    interface VideoAutoPlayViewMethods {
    }

    interface VideoAutoPlayPresenterMethods {
        SimpleExoPlayer getPlayer(Video video);
        boolean hasAutomaticPlayer();
        boolean shouldShowProductPlacementOverlay();
        void updateVideoSurface(Video video, TextureView textureView);
        void updatePlaybackState(Video video, boolean showPlaybackState);
        Video getCurrentlyPlayingVideo();
        void pauseAllPlayer();
        void releaseAllPlayer();
    }
}
