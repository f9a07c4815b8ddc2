/*
 * Calls the view makes: check for failure, read the tiles, start loading, and record that
 * recommendations were reached.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;

import java.util.List;

public interface ArticleRecommendationPresenterInteractionMethods {

  boolean isLoadFailed();

  void trackArticleViewed();

  List<FeedItemTileViewModel> getRecommendations();

  void loadRecommendations();
}
