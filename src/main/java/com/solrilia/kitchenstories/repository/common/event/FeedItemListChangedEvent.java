/*
 * Carries a changed list of feed items tagged by an integer list type, with a nested error event
 * for a failed change to the same list type.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.List;

public class FeedItemListChangedEvent {
    public final int mListType;
    public List<FeedItem> mFeedItems;

    public FeedItemListChangedEvent(int listType, List<FeedItem> feedItems) {
        mListType = listType;
        mFeedItems = feedItems;
    }

    public static class FeedItemListChangedErrorEvent extends ErrorEvent {
        public final int mListType;

        public FeedItemListChangedErrorEvent(int listType, int errorMsgId) {
            // Passes -1 and the message id to ErrorEvent and keeps the list type in this subclass.
            super(-1, errorMsgId);
            mListType = listType;
        }

    }
}
