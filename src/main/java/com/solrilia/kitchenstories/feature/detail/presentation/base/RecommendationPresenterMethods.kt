/*
 * Combines the interaction, initialization and base presenter contracts into the single type
 * RecommendationPresenter implements.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface RecommendationPresenterMethods :
    RecommendationPresenterInteractionMethods,
    RecommendationPresenterInitializationMethods,
    BasePresenterMethods
