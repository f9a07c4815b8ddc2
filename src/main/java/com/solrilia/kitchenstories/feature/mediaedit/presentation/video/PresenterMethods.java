/*
 * Declares the calls the video-edit screen makes on its presenter: click and tab events, trim and
 * thumbnail position changes, video-loaded and seek events, playback control, and queries for
 * duration, position and a player built for a given Uri.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

import android.net.Uri;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.mediaedit.model.ThumbType;
import com.google.android.exoplayer2.SimpleExoPlayer;

public interface PresenterMethods extends BasePresenterMethods {
    void onThumbnailClicked();

    void onCloseClicked();

    void onThumbnailPositionChanged(ThumbType thumbType, float newPos, Float seekPos);

    void onTabSelected(VideoEditTab tab);

    void onVideoLoaded(Uri videoUri, long videoDuration);

    void onThumbnailSeeked(float pos);

    long getVideoDuration();

    long getCurrentPosition();

    void onSaveClicked();

    void onPauseClicked();

    void onPlayClicked();

    SimpleExoPlayer createPlayer(Uri uri);
}
