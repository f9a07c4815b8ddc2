/*
 * Describes a feed item moved between cookbooks. The source cookbook is given only by its id,
 * while the destination is the full Cookbook object together with the moved item. A nested error
 * event carries just a message id.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public class CookbookFeedItemMovedEvent {
    public final String mFromCookbookId;
    public final BaseFeedItem mFeedItem;
    public final Cookbook mToCookbook;

    public CookbookFeedItemMovedEvent(final String fromCookbookId, final BaseFeedItem feedItem, final Cookbook toCookbook) {
        mFromCookbookId = fromCookbookId;
        mFeedItem = feedItem;
        mToCookbook = toCookbook;
    }

    public static class FailedCookbookRecipeMovedEvent extends ErrorEvent {
        public FailedCookbookRecipeMovedEvent(final int msgId) {
            super(msgId);
        }
    }
}
