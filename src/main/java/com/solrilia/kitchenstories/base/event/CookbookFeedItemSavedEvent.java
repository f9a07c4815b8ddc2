/*
 * Reports a feed item saved to a cookbook, with mWasAdded passed through as given. The nested
 * error variant keeps only a message id for a failed save.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public class CookbookFeedItemSavedEvent {

    public final BaseFeedItem mFeedItem;
    public final Cookbook mCookbook;
    public final boolean mWasAdded;

    public CookbookFeedItemSavedEvent(final BaseFeedItem feedItem, final Cookbook cookbook, boolean wasAdded) {
        mFeedItem = feedItem;
        mCookbook = cookbook;
        mWasAdded = wasAdded;
    }

    public static class FailedCookbookRecipeSavedEvent extends ErrorEvent {
        public FailedCookbookRecipeSavedEvent(final int msgId) {
            super(msgId);
        }
    }

}
