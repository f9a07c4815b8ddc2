/*
 * Carries one loaded feed page; the error event keeps only an error code with the
 * technical_not_set message.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.feed.FeedPage;

public class FeedLoadedEvent {

    public FeedPage mPage;

    public FeedLoadedEvent(FeedPage page) {
        mPage = page;
    }

    public static class FeedLoadedErrorEvent extends ErrorEvent {
        public FeedLoadedErrorEvent(final int errorCode) {
            super(R.string.technical_not_set, errorCode);
        }
    }

}
