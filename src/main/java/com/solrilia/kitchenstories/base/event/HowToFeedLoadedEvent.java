/*
 * Carries the loaded how-to feed as a map from each VideoTag to its VideoPage. The error event
 * forwards -1 plus a message id.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.video.VideoPage;
import com.solrilia.kitchenstories.ultron.model.video.VideoTag;

import java.util.HashMap;

public class HowToFeedLoadedEvent {

    /**
     * The caller's map is stored by reference, so later changes to that map show through here.
     */
    public final HashMap<VideoTag, VideoPage> mHowToFeed;

    public HowToFeedLoadedEvent(final HashMap<VideoTag, VideoPage> howToFeed) {
        mHowToFeed = howToFeed;
    }

    public static class HowToFeedChangedErrorEvent extends ErrorEvent {
        public HowToFeedChangedErrorEvent(final int msgId) {
            super(-1, msgId);
        }
    }

}
