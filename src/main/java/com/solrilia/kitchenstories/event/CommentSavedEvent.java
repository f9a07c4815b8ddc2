/*
 * Reports a saved comment together with its feed item id, or a failed save for that feed item with
 * a message resource id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.comment.Comment;

public class CommentSavedEvent {

    public final Comment mComment;
    public final String mFeedItemId;

    public CommentSavedEvent(final String feedItem, final Comment newComment) {
        mComment = newComment;
        mFeedItemId = feedItem;
    }

    public static class FailedCommentSaveEvent extends ErrorEvent {

        public final String mFeedItemId;

        /**
         * The failure stores the feed item id under the same field name as the success event, so
         * receivers read one field either way.
         */
        public FailedCommentSaveEvent(final String itemId, final int messageId) {
            super(messageId);
            mFeedItemId = itemId;
        }
    }
}
