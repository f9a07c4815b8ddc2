/*
 * Lists the calls the video player screen makes on its presenter: playback control, position
 * saving and seeking, the current video, and next-video recommendations with autoplay tracking.
 */
package com.solrilia.kitchenstories.feature.video.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

public abstract interface PresenterMethods extends BasePresenterMethods {
    public abstract boolean hasPlayer();

    public abstract void setAutoplayTrackValue(TrackPropertyValue trackPropertyValue);

    public abstract List<Video> getRecommendedVideos();

    public abstract void playNextVideo();

    /**
     * VideoPlayerPresenter returns -1 here when it has no player.
     */
    public abstract long getPlayerPosition();

    public abstract void playVideo(Video video);

    public abstract Video getCurrentVideo();

    public abstract void togglePlayback();

    public abstract long getSavedPosition();

    public abstract boolean isVideoChanged();

    public abstract void savePosition();

    public abstract boolean isAutoNextEnabled();

    public abstract boolean hasRecommendations();

    public abstract void setSavedPosition(long savedPosition);

    public abstract void setCurrentVideo(Video video);

    public abstract void releasePlayer();

    /**
     * Returns whether a seek was handed to a player; VideoPlayerPresenter gives false when none
     * exists.
     */
    public abstract boolean seekTo(long position);

    public abstract void startPlayback();
}
