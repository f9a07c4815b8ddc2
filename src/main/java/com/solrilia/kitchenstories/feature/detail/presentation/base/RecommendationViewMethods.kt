/*
 * Lets the presenter ask its view to redraw recommendations after loads, failures and retries.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface RecommendationViewMethods : BaseViewMethods {
    fun updateRecommendations()
}
