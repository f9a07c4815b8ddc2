/*
 * Carries a video id and a list of Video, both public and mutable after construction. The nested
 * error event passes a fixed message resource to ErrorEvent, so it needs no arguments.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.base.Video;

import java.util.List;

public class VideoRecommendationEvent {
    public String mVideoId;

    public List<Video> mVideos;

    public VideoRecommendationEvent(String videoId, List<Video> videos) {
        mVideoId = videoId;
        mVideos = videos;
    }

    public static class VideoRecommendationErrorEvent extends ErrorEvent {
        public VideoRecommendationErrorEvent() {
            super(R.string.error_message_load_video_recommendations);
        }
    }
}
