/*
 * Declares feed loading by first and next page, recommendations for an article, and single
 * articles or recipes by id; getFeed and isLoading expose current state.
 */
package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.model.feed.TilePage;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.service.base.CustomService;

public interface FeedService extends CustomService {
    void loadFirstPage();

    void loadNextPage();

    void loadRecommendations(Article current);

    void loadSingleArticle(String articleId);

    void loadSingleRecipe(String recipeId);

    TilePage getFeed();

    boolean isLoading();
}
