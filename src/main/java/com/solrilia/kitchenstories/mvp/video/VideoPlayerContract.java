/*
 * Declares the two sides of the video player screen. VideoPlayerView is what the presenter and
 * PlayerContainer call to render playback state. Presenter is what the view calls for local and
 * cast playback, recommendations and position handling.
 */
package com.solrilia.kitchenstories.mvp.video;

import android.view.TextureView;

import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

public interface VideoPlayerContract {
    /** This is the connection between a View and its Presenter */
    interface VideoPlayerView {
        /**
         * PlayerContainer passes this TextureView to the player service as the video surface.
         */
        TextureView getPlayerSurface();
        void showPlayVideoCast();
        void showPlayVideoLocal();
        void showVideoRecommendations();
        void showVideoChanged();
        void updatePausePlayButton(boolean showPlaying);
        /**
         * Duration in ms as an int, as PlayerContainer.getDuration supplies it.
         */
        void updateVideoDuration(int duration);
        boolean isShowingAutoPlayWidget();
        boolean isShowingRecommendations();
        void onPlaybackReady();
        void onError();
        void onPlaybackCompleted();
        /**
         * aspectRatio is the displayed width over the height; it is 1.0 when no video size is
         * known yet.
         */
        void showProductPlacementInfo(float aspectRatio);
    }

    /**
     * This is the connection from the View to its Presenter
     */
    interface Presenter {
        boolean isConnectedToCastDevice();
        boolean isPlayingLocal();
        boolean isPlayingOnCastDevice();
        boolean isPlayingOnCastDevice(Video video);
        boolean isShowingPlayerControls();
        void loadVideoRecommendations();

        void startFirstRecommendation();
        void onPause();
        void onResume(VideoPlayerView videoPlayerView);
        void setVideo(Video video);
        Video getVideo();
        Video setVideoFromCastMediaInfo();
        boolean hasStickyPlaybackControls();
        void cleanUp();
        int getDuration();
        void setVideoDuration(int duration);
        int getPlaybackPosition();
        boolean seekTo(int pos);
        void savePlaybackPosition();
        void togglePlayPause();
        void trackVideoEnded();
        boolean hasVideoRecommendations();
        List<Video> getVideoRecommendations();
        void startNewVideo(Video video);

        void startPlayback();
        void updateVideoAspectRatio();
    }
}
