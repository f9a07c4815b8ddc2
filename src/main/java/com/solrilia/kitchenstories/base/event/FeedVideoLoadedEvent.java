/*
 * Carries a loaded Video. Unlike the article and recipe failures, the video failure event supplies
 * a fixed string resource as its message.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public class FeedVideoLoadedEvent {

    public final Video mVideo;

    public FeedVideoLoadedEvent(final Video video) {
        mVideo = video;
    }

    public static class FailedFeedVideoLoadedEvent extends ErrorEvent {
        public FailedFeedVideoLoadedEvent() {
            super(R.string.error_message_load_video);
        }
    }
}
