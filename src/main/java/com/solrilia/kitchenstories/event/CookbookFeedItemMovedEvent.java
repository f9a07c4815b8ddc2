/*
 * Reports a feed item moved between cookbooks: the source is given only by id, while the target
 * cookbook and the item are full objects. The nested error event carries only a message id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;

public class CookbookFeedItemMovedEvent {

    public final String mFromCookbookId;
    public final BaseFeedItem mFeedItem;
    public final Cookbook mToCookbook;

    public CookbookFeedItemMovedEvent(String fromCookbookId, BaseFeedItem feedItem, Cookbook toCookbook) {
        this.mFromCookbookId = fromCookbookId;
        this.mFeedItem = feedItem;
        this.mToCookbook = toCookbook;
    }

    public static class FailedCookbookRecipeMovedEvent extends ErrorEvent {

        public FailedCookbookRecipeMovedEvent(int msgId) {
            super(msgId);
        }
    }
}
