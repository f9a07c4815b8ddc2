/*
 * The callback the recommendation presenter calls after its tiles or failure flag change.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ArticleRecommendationViewMethods extends BaseViewMethods {

  void onRecommendationsUpdated();
}
