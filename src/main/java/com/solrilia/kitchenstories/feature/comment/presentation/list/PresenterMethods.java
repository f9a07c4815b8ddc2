/*
 * Extends the base comment list contract with the image side of the list screen: adding an image
 * for a feed item's comment, counting images, building models for all images, and opening the
 * gallery of all images.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.list;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.List;

public interface PresenterMethods extends BaseCommentListPresenterMethods {
    void addImageToComment(FeedItem feedItem, ImageInfo imageInfo);

    int getImageCount();

    List<CommentImageUiModel> getAllImageModels();

    void openAllImages();
}
