/*
 * Carries one loaded page of comment images for an item, or an error event with a message resource
 * id for that item.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImagePage;

public class CommentImagesLoadedEvent {

    public final CommentImagePage mImages;
    /**
     * The gallery presenter compares this with its feed item's id and drops any event whose id
     * differs.
     */
    public final String mItemId;

    public CommentImagesLoadedEvent(final String item, final CommentImagePage images) {
        mItemId = item;
        mImages = images;
    }

    public static class CommentImagesLoadedErrorEvent extends ErrorEvent {
        public final String mItemId;

        public CommentImagesLoadedErrorEvent(final String item, final int messageId) {
            super(messageId);
            mItemId = item;
        }
    }
}
