/*
 * Setup step that gives the comments preview presenter the feed item to load.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public interface CommentsPreviewPresenterInitializationMethods {

    void setFeedItem(FeedItem feedItem);

}
