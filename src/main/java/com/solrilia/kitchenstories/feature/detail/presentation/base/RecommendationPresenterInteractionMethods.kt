/*
 * Exposes recommendation state and the load and scroll-reached calls a view makes.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel

/**
 * Interaction methods for the {@link RecommendationPresenterMethods}.
 */

interface RecommendationPresenterInteractionMethods {
    /**
     * Stays null until a load succeeds, which also stops further loads.
     */
    val recommendations: List<FeedItemTileViewModel>?
    val loadingRecommendationsFailed: Boolean

    fun loadRecommendations()
    fun onReachedRecommendations()
}
