/*
 * Carries one page of comments for an item, flagged as the first page or a later one, or an error
 * event for that item with a message resource id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.comment.CommentPage;

public class CommentsLoadedEvent {

    /**
     * Marks whether mComments is the item's first page; the event only carries the flag.
     */
    public final boolean mInitialPage;
    public final String mItemId;
    public final CommentPage mComments;

    public CommentsLoadedEvent(final String item, final boolean initialPage,
            final CommentPage comments) {
        mItemId = item;
        mComments = comments;
        mInitialPage = initialPage;
    }

    public static class CommentsLoadedErrorEvent extends ErrorEvent {
        public final String mItemId;

        public CommentsLoadedErrorEvent(final String item, final int messageId) {
            super(messageId);
            mItemId = item;
        }
    }
}
