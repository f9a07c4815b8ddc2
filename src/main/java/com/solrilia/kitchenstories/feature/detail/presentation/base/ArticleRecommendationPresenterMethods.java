/*
 * Combines the interaction, initialization and base presenter contracts into the one type that
 * detail presenters depend on.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface ArticleRecommendationPresenterMethods
    extends ArticleRecommendationPresenterInteractionMethods,
    ArticleRecommendationPresenterInitializationMethods, BasePresenterMethods {}
