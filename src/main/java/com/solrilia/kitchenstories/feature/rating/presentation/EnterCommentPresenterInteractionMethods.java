/*
 * Declares the user actions a comment-entry presenter handles: text changes, the target item,
 * image removal, submit and comment-button taps, on top of the image-adding calls it inherits.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public interface EnterCommentPresenterInteractionMethods extends AddCommentImagePresenterMethods {
   void removeImage(String commentImageToUpload);

   void setCommentText(String value);

   void setFeedItemToComment(FeedItem feedItemToComment);

   void submitComment();

   void trackCommentClick();
}
