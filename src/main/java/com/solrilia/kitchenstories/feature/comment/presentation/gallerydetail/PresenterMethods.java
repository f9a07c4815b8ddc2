/*
 * Declares what a gallery detail screen asks of its presenter, on top of the recycler and
 * state-persisting presenter contracts. It covers per-position reads of an image's author,
 * creation date, URL, like state and model, and reactions to delete, like, swipe and close. It
 * also opens a gallery from a list of comment image models, a feed item and a tracking source.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.Date;
import java.util.List;

public interface PresenterMethods extends BaseRecyclerPresenterMethods, StatePersistingPresenterMethods {

    void onDeleteClicked(int position);

    void onLikeClicked(int position);

    void openGallery(List<CommentImageUiModel> images, FeedItem feedItem, TrackPropertyValue openFrom);

    String getAuthorName(int position);

    Date getCreatedAt(int position);

    String getImageUrl(int position);

    boolean isImageLiked(int position);

    CommentImageUiModel getImage(int position);

    void onImageSwiped(int currentPosition);

    void onGalleryClosed();
}
