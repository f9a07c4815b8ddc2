/*
 * Carries the how-to feed as one video page per video tag. Being a HashMap, it gives no defined
 * tag order when iterated; its failure event keeps only an error code.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.VideoTag;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;

import java.util.HashMap;

public class HowToFeedLoadedEvent {

    public final HashMap<VideoTag, VideoPage> mHowToFeed;

    public HowToFeedLoadedEvent(HashMap<VideoTag, VideoPage> howToFeed) {
        mHowToFeed = howToFeed;
    }

    public static class HowToFeedChangedErrorEvent extends ErrorEvent {
        public HowToFeedChangedErrorEvent(int errorCode) {
            super(R.string.technical_not_set, errorCode);
        }
    }
}
