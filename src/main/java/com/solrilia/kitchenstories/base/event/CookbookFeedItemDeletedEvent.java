/*
 * Carries the cookbook id and feed item id of a removed cookbook entry. A nested error event holds
 * a message id.
 */
package com.solrilia.kitchenstories.base.event;

public class CookbookFeedItemDeletedEvent {

    public final String mCookbookId;
    public final String mFeedItemId;

    /**
     * The second argument is stored as the feed item id.
     */
    public CookbookFeedItemDeletedEvent(final String cookbookId, final String recipeId) {
        mCookbookId = cookbookId;
        mFeedItemId = recipeId;
    }

    public static class FailedRecipeDeleteEvent extends ErrorEvent {
        public FailedRecipeDeleteEvent(final int msgId) {
            super(msgId);
        }
    }

}
