/*
 * Wraps the feed item for which a delete was requested, as a single final reference.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class FeedItemDeleteRequestedEvent {

    public final BaseFeedItem mFeedItem;

    public FeedItemDeleteRequestedEvent(final BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
