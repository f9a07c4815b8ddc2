/*
 * Event carrying the FeedItem whose deletion was requested; the reference is stored as given, with
 * no null check.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public class FeedItemDeleteRequestedEvent {

    public final FeedItem mFeedItem;

    public FeedItemDeleteRequestedEvent(FeedItem feedItem) {
        mFeedItem = feedItem;
    }
}
