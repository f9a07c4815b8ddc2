/*
 * Event carrying recommended videos for a video id; its fields stay mutable, and the nested error
 * event hands ErrorEvent the string resource for failed recommendations.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.ultron.model.video.Video;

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
