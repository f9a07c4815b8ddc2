package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem

/**
 * Initialization methods for the {@link RecommendationPresenterMethods}.
 */

interface RecommendationPresenterInitializationMethods {
    /**
     * Must be set before loadRecommendations, or no request is made.
     */
    var feedItem: FeedItem?
}
