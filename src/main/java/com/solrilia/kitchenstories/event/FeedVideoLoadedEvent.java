/*
 * Carries a loaded video; its failure event fixes the message to error_message_load_video and
 * carries no error code.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Video;

public class FeedVideoLoadedEvent {

    public final Video mVideo;

    public FeedVideoLoadedEvent(Video mVideo) {
        this.mVideo = mVideo;
    }

    public static class FailedFeedVideoLoadedEvent extends ErrorEvent {
        public FailedFeedVideoLoadedEvent() {
            super(R.string.error_message_load_video);
        }
    }
}
