/*
 * Event carrying the FeedItem whose move was requested, held in one final field.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public class FeedItemMoveRequestedEvent {

    public final FeedItem mFeedItem;

    public FeedItemMoveRequestedEvent(FeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
