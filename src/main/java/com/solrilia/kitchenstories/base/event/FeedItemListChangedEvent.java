/*
 * Carries a changed feed item list keyed by list type and an optional identifier. An error twin
 * holds the same key. Each class has a constructor that sets the identifier to null, for lists
 * that are told apart by type alone.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.List;

public class FeedItemListChangedEvent {

    public final String mIdentifier;
    /**
     * Unlike the other fields this one is not final, so the list reference can be replaced after
     * the event is built.
     */
    public List<BaseFeedItem> mFeedItems;
    public final int mListType;

    public FeedItemListChangedEvent(final int type, final List<BaseFeedItem> feedItems) {
        mListType = type;
        mFeedItems = feedItems;
        mIdentifier = null;
    }

    public FeedItemListChangedEvent(final int type, final String identifier, final List<BaseFeedItem> feedItems) {
        mListType = type;
        mIdentifier = identifier;
        mFeedItems = feedItems;
    }

    public static class FeedItemListChangedErrorEvent extends ErrorEvent {

        public final String mIdentifier;
        public final
        @FeedItemEvent.FeedItemType
        int mListType;

        public FeedItemListChangedErrorEvent(final @FeedItemEvent.FeedItemType int type, final String identifier, final int msgId) {
            // Both error constructors pass -1 and the message id to ErrorEvent, and differ only in
            // whether an identifier is kept.
            super(-1, msgId);
            mListType = type;
            mIdentifier = identifier;
        }

        public FeedItemListChangedErrorEvent(final @FeedItemEvent.FeedItemType int type, final int msgId) {
            super(-1, msgId);
            mListType = type;
            mIdentifier = null;
        }
    }
}
