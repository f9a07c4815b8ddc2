/*
 * Declares the content lookups for recipes, videos and articles by id, a random recipe, the items
 * or videos of a cookbook id, and feed pages. Each one-shot lookup returns a Single that emits one
 * value or an error. Feed pages come back as an Observable of ListResource, and videos can also be
 * paged through a PageLoaderApi.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ContentRepositoryApi {
  Single<Recipe> getRecipe(String recipeId);

  Single<Recipe> getRecipePreview(String recipeId);

  Single<Recipe> getRandomRecipe();

  Observable<ListResource<FeedItem>> getFeedPage(String forPage);

  Single<List<FeedItem>> getFeedItems(String cookbookId);

  Single<Video> getVideo(String videoId);

  Single<Video> getVideoDetails(String videoId);

  Single<List<Video>> getVideos(String cookbookId);

  Single<Article> getArticle(String id);

  Single<Article> getArticlePreview(String id);

  PageLoaderApi<Video> getVideoPageLoader();
}
