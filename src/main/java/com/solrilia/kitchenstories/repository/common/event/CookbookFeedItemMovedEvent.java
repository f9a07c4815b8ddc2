/*
 * Describes a feed item moved between cookbooks: the source cookbook is given only by its id,
 * while the target is the full Cookbook object. The moved FeedItem is carried along with them.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public class CookbookFeedItemMovedEvent {

    public final String mFromCookbookId;

    public final FeedItem mFeedItem;

    public final Cookbook mToCookbook;

    public CookbookFeedItemMovedEvent(String fromCookbookId, FeedItem feedItem,
                                      Cookbook toCookbook) {
        mFromCookbookId = fromCookbookId;
        mFeedItem = feedItem;
        mToCookbook = toCookbook;
    }

    /**
     * The failure counterpart holds only a message resource, so listeners get no ids or items for
     * the failed move.
     */
    public static class FailedCookbookRecipeMovedEvent extends ErrorEvent {

        public FailedCookbookRecipeMovedEvent(int messageRes) {
            super(messageRes);
        }
    }
}
