/*
 * Listens to a YouTube player in a feed row. Once the player is ready it cues the row's video, and
 * it reports play and pause changes to the feed tracking helper together with the row position
 * given at construction.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.youtube;

import com.solrilia.kitchenstories.feature.feed.presentation.FeedTrackingHelper;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class CustomYoutubePlayerListener extends AbstractYouTubePlayerListener {
    private final String remoteId;
    private final FeedTrackingHelper feedTrackingHelper;
    /**
     * Position of the row in the feed, sent with every tracked event.
     */
    private final int position;

    public CustomYoutubePlayerListener(String remoteId, FeedTrackingHelper feedTrackingHelper,
                                       int position) {
        Intrinsics.checkNotNullParameter(remoteId, "remoteId");
        Intrinsics.checkNotNullParameter(feedTrackingHelper, "feedTrackingHelper");
        this.remoteId = remoteId;
        this.feedTrackingHelper = feedTrackingHelper;
        this.position = position;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        super.onReady(youTubePlayer);
        // Cues the video from 0 seconds, which prepares it without starting playback.
        youTubePlayer.cueVideo(remoteId, 0.0f);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onStateChange(youTubePlayer, state);
        // Only PLAYING and PAUSED are tracked; buffering, ended and the other states fall through
        // without an event.
        switch (state) {
            case PLAYING:
                feedTrackingHelper.trackPropertyValue(PropertyValue.PLAY, position);
                break;
            case PAUSED:
                feedTrackingHelper.trackPropertyValue(PropertyValue.PAUSE, position);
                break;
        }
    }
}
