/*
 * Event naming a feed item removed from a cookbook by both ids. Its nested error event carries
 * only a message resource for a failed removal.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CookbookFeedItemDeletedEvent {

    public final String mCookbookId;

    public final String mFeedItemId;

    public CookbookFeedItemDeletedEvent(String cookbookId, String feedItemId) {
        this.mCookbookId = cookbookId;
        this.mFeedItemId = feedItemId;
    }

    public static class FailedRecipeDeleteEvent extends ErrorEvent {

        public FailedRecipeDeleteEvent(int messageRes) {
            super(messageRes);
        }
    }
}
