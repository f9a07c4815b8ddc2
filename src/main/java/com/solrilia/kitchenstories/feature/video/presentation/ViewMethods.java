/*
 * Lists what the presenter may ask of the video player screen: showing loading, error, video and
 * recommendation states, showing and hiding controls, setting position, volume and aspect ratio,
 * reporting fullscreen and active status, and exposing its TextureView.
 */
package com.solrilia.kitchenstories.feature.video.presentation;

import android.view.TextureView;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public abstract interface ViewMethods extends BaseViewMethods {
    public abstract void setPosition(long position);

    public abstract void showError();

    public abstract void showLoading();

    public abstract TextureView getVideoTextureView();

    public abstract void showRecommendations();

    /**
     * VideoPlayerPresenter enables auto-next only while this returns true.
     */
    public abstract boolean isFullscreen();

    public abstract void hideControls();

    /**
     * When false on an attached view, the presenter ignores play-widget finished events.
     */
    public abstract boolean isActive();

    public abstract void setPlayingState(boolean playing);

    public abstract void showVideo();

    public abstract void hideLoading();

    public abstract void setVolume(float volume);

    public abstract void showControls();

    /** Width over height of the playing video, reported once it is known. */
    public abstract void setAspectRatio(float ratio);
}
