/*
 * Contract for reading and toggling a feed item's like; toggleLike also takes a tracking value
 * naming where the action came from.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

public interface ItemLikeUseCaseMethods {
    boolean isLiked(FeedItem feedItem);

    ToggleLikeResult toggleLike(FeedItem feedItem, TrackPropertyValue trackPropertyValue);
}
