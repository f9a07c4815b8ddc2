package com.solrilia.kitchenstories.feature.comment.presentation.gallery;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

/**
 * Presenter contract of the comment image grid (nowhere in the tree; written from its fragment, adapter and holder).
 */
public interface PresenterMethods extends BaseRecyclerPresenterMethods {
    /**
     * The feed item whose comment images the grid shows; loadedImages (may be null) are shown until the
     * first page arrives.
     */
    void setupGallery(FeedItem feedItem, List<CommentImageUiModel> loadedImages, TrackPropertyValue openFrom);

    CommentImageUiModel getImageAt(int position);

    /** Opens the full-screen gallery at this image. */
    void onImageClicked(int position);
}
