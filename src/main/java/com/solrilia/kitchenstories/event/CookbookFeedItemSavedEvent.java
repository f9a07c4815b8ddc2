package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

/**
 * Reports a feed item saved to a cookbook, with mWasAdded telling whether it was added. The item
 * and cookbook are kept as the objects passed in; the nested error event carries only a message
 * id.
 */
public class CookbookFeedItemSavedEvent {

    public final BaseFeedItem mFeedItem;
    public final Cookbook mCookbook;
    public final boolean mWasAdded;

    public CookbookFeedItemSavedEvent(BaseFeedItem feedItem, Cookbook cookbook, boolean wasAdded) {
        this.mFeedItem = feedItem;
        this.mCookbook = cookbook;
        this.mWasAdded = wasAdded;
    }

    public static class FailedCookbookRecipeSavedEvent extends ErrorEvent {

        public FailedCookbookRecipeSavedEvent(int msgId) {
            super(msgId);
        }
    }
}
