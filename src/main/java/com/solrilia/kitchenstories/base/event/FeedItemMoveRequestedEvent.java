/*
 * Wraps the feed item for which a move was requested, as a single final reference.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class FeedItemMoveRequestedEvent {

    public final BaseFeedItem mFeedItem;

    public FeedItemMoveRequestedEvent(final BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
