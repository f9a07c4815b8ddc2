/*
 * Declares reads about another user by id. The profile comes as a Single. Their feed items,
 * recipes and cookbooks come as PageLoaderApi instances for paging through them.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import io.reactivex.Single;

public interface PublicUserContentRepositoryApi {
  Single<PublicUser> getPublicUser(String userId);

  /**
   * The sort string is passed through unchanged, and only the feed items take one.
   */
  PageLoaderApi<FeedItem> getUserFeedItems(String userId, String sort);

  PageLoaderApi<Recipe> getUserRecipes(String userId);

  PageLoaderApi<Cookbook> getUserCookbooks(String userId);
}
