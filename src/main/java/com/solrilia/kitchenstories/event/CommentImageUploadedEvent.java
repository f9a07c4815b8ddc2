/*
 * Carries the result of uploading a comment image for one item: the returned image page on
 * success, or an error event that holds a message resource id.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImagePage;

public class CommentImageUploadedEvent {

    public final CommentImagePage mImages;
    public final String mItemId;

    public CommentImageUploadedEvent(final String item, final CommentImagePage images) {
        mItemId = item;
        mImages = images;
    }

    public static class CommentImageUploadedErrorEvent extends ErrorEvent {
        public final String mItemId;

        /**
         * The message id goes to ErrorEvent, and the item id records which item the failed upload
         * belongs to.
         */
        public CommentImageUploadedErrorEvent(final String item, final int messageId) {
            super(messageId);
            mItemId = item;
        }
    }
}
