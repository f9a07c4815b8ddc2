/*
 * Asks for one feed item to be moved, given as the full object.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;

public class FeedItemMoveRequestedEvent {

    public final BaseFeedItem mFeedItem;

    public FeedItemMoveRequestedEvent(BaseFeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
