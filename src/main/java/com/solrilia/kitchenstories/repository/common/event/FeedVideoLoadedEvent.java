/*
 * Event carrying one loaded feed video; its nested failure event hands ErrorEvent the string
 * resource for a failed video load.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public class FeedVideoLoadedEvent {

    public final Video mVideo;

    public FeedVideoLoadedEvent(Video video) {
        mVideo = video;
    }

    public static class FailedFeedVideoLoadedEvent extends ErrorEvent {
        public FailedFeedVideoLoadedEvent() {
            super(R.string.error_message_load_video);
        }
    }

}
