/*
 * Contract for the cookbook cache: an observable cookbook list and one feed item list per
 * cookbook, with edits that return the updated cookbook when a feed item is added or removed.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface UserCookbookCacheManagerApi {

  void clearCache();

  void prependCookbook(Cookbook cookbook);

  void removeCookbook(String id);

  BehaviorSubject<List<Cookbook>> getCookbookCache();

  Cookbook addFeedItemToCookbook(String cookbookId, FeedItem feedItem);

  Cookbook removeFeedItemFromCookbook(String cookbookId, FeedItem feedItem);

  BehaviorSubject<List<FeedItem>> getFeedItemsCache(String cookbookId);

  void updateCookbook(Cookbook cookbook);
}
