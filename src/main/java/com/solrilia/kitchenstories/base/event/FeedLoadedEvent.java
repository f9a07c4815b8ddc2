/*
 * Carries one loaded FeedPage in a field that is not final. Its error variant passes -1 and a
 * message id to ErrorEvent.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.feed.FeedPage;

public class FeedLoadedEvent {

    public FeedPage mPage;

    public FeedLoadedEvent(final FeedPage page) {
        mPage = page;
    }

    public static class FeedLoadedErrorEvent extends ErrorEvent {
        public FeedLoadedErrorEvent(final int msgId) {
            super(-1, msgId);
        }
    }

}
