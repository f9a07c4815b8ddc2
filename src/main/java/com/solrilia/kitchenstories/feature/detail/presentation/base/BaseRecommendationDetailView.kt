/*
 * Callbacks a detail view gets when recommendations load or fail.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

interface BaseRecommendationDetailView {
    fun showRecommendations()
    fun showRecommendationsLoadedError()
}
