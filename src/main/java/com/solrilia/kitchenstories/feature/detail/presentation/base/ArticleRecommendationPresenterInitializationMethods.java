/*
 * Hands the presenter the article whose id drives the recommendation request.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;

public interface ArticleRecommendationPresenterInitializationMethods {

  void setArticle(Article article);
}
