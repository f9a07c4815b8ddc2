/*
 * Event for a feed item saved into a cookbook, carrying the item, the cookbook and a flag. The
 * nested error event carries only a message resource.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public class CookbookFeedItemSavedEvent {

    public final FeedItem mFeedItem;

    public final Cookbook mCookbook;

    /**
     * Stores the wasAdded constructor argument unchanged; what false means is decided by the code
     * that posts the event.
     */
    public final boolean mWasAdded;

    public CookbookFeedItemSavedEvent(FeedItem feedItem, Cookbook cookbook, boolean wasAdded) {
        mFeedItem = feedItem;
        mCookbook = cookbook;
        mWasAdded = wasAdded;
    }

    public static class FailedCookbookRecipeSavedEvent extends ErrorEvent {

        public FailedCookbookRecipeSavedEvent(int messageRes) {
            super(messageRes);
        }
    }
}
