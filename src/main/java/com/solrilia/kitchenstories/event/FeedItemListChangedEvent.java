/*
 * Reports a changed list of feed items for a list type and an optional identifier; the error event
 * mirrors the same two keys plus an error code. Both have a constructor without identifier that
 * leaves it null.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;

import java.util.List;

public class FeedItemListChangedEvent {

    public final int mListType;
    public final String mIdentifier;
    /**
     * Not final, unlike the other fields, so the list can be replaced after construction.
     */
    public List<BaseFeedItem> mFeedItems;

    /**
     * Without an identifier the event names only a list type and mIdentifier stays null.
     */
    public FeedItemListChangedEvent(final int listType, final List<BaseFeedItem> feedItems) {
        mListType = listType;
        mFeedItems = feedItems;
        mIdentifier = null;
    }

    public FeedItemListChangedEvent(final int listType, final String identifier, final List<BaseFeedItem> feedItems) {
        mListType = listType;
        mIdentifier = identifier;
        mFeedItems = feedItems;
    }

    public static class FeedItemListChangedErrorEvent extends ErrorEvent {
        public final int mListType;
        public final String mIdentifier;

        /**
         * The message is fixed to technical_not_set; listType and id name the list whose load
         * failed.
         */
        public FeedItemListChangedErrorEvent(final int listType, final String id, final int errorCode) {
            super(R.string.technical_not_set, errorCode);
            mListType = listType;
            mIdentifier = id;
        }

        public FeedItemListChangedErrorEvent(final int listType, final int errorCode) {
            super(R.string.technical_not_set, errorCode);
            mListType = listType;
            mIdentifier = null;
        }
    }

}
