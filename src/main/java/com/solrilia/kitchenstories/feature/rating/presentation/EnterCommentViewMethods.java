/*
 * Describes what the comment-entry presenter asks of its screen: showing the user, toggling the
 * send button, the image-limit notice, refreshing the image list and a callback after a save.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;

import java.util.List;

public interface EnterCommentViewMethods extends BaseViewMethods, AddCommentImageViewMethods {
   void showUser(PrivateUser user);

   void setSendButtonEnabled(boolean enabled);

   void showImageLimitReached();

   void showImages(List<String> imagePaths);

   /**
    * The flag is true when the presenter still held image paths at the moment the save succeeded,
    * meaning an upload follows.
    */
   void onCommentSaved(boolean hasImagesToUpload);
}
