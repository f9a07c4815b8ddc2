/*
 * Event carrying the how-to feed as a map from VideoTag to VideoPage; its error event passes -1
 * and a caller-chosen string resource to ErrorEvent.
 */
package com.solrilia.kitchenstories.repository.common.event;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.ultron.model.video.VideoPage;
import com.solrilia.kitchenstories.ultron.model.video.VideoTag;

import java.util.HashMap;

public class HowToFeedLoadedEvent {

    /**
     * Holds the caller's map itself, not a copy.
     */
    public final HashMap<VideoTag, VideoPage> mHowToFeed;

    public HowToFeedLoadedEvent(HashMap<VideoTag, VideoPage> howToFeed) {
        mHowToFeed = howToFeed;
    }

    public static class HowToFeedChangedErrorEvent extends ErrorEvent {
        public HowToFeedChangedErrorEvent(@StringRes int dynamicMessage) {
            super(-1, dynamicMessage);
        }
    }

}
