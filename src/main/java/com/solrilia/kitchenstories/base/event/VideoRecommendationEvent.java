/*
 * Delivers the recommended videos for a given video id, with a nested error event for when loading
 * them fails.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

public class VideoRecommendationEvent {

    public String mVideoId;
    public List<Video> mVideos;

    public VideoRecommendationEvent(String videoID, List<Video> videos) {
        this.mVideoId = videoID;
        this.mVideos = videos;
    }

    public static class VideoRecommendationErrorEvent extends ErrorEvent {
        public VideoRecommendationErrorEvent() {
            // Passes the string resource id of the load failure message to ErrorEvent.
            super(R.string.error_message_load_video_recommendations);
        }
    }
}
