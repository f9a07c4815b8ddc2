/*
 * Asks for one feed item to be deleted, given as the full object.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;

public class FeedItemDeleteRequestedEvent {

    public final BaseFeedItem mFeedItem;

    public FeedItemDeleteRequestedEvent(BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
