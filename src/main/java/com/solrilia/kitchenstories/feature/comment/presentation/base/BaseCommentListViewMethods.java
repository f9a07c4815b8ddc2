/*
 * Declares the callbacks a comment list view exposes for saving comments, send button state,
 * attached images, the image limit and loading, on top of the recycler and add-comment-image view
 * contracts.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImageViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewMethods;

public interface BaseCommentListViewMethods extends BaseRecyclerViewMethods, AddCommentImageViewMethods {
    void hideLoading();

    void showSaveCommentError(int messageRes);

    void updateSendButton(boolean enabled);

    void showSavedComment(boolean hasImages, int position);

    void onAttachedImagesChanged();

    void showImageLimitReached();

    void showCommentSaving();
}
