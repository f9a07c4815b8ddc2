package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Edits return a Single of Cookbook, while listings are paged.
 */
public interface UserCookbookRepositoryApi {
  PageLoaderApi<Cookbook> getCookbooks();

  PageLoaderApi<FeedItem> getCookbookItems(String cookbookId);

  Single<Cookbook> addCookbook(Cookbook cookbook);

  Single<Cookbook> addToCookbook(FeedItem feedItem, String cookbookId);

  /**
   * Creates a cookbook with this title, holding the item when one is given.
   */
  Single<Cookbook> removeFromCookbook(String title, FeedItem feedItem);

  /**
   * The target is passed as a Cookbook but the source only as an id string.
   */
  Single<Cookbook> moveToCookbook(FeedItem feedItem, Cookbook cookbookToMoveTo, String cookbookToMoveFrom);

  /**
   * Deletes the cookbook.
   */
  Completable observeCookbook(String cookbookId);

  final class DefaultImpls {
  }
}
