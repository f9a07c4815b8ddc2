package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.List;
import java.util.Set;

/**
 * Likes are addressed by feed item id, as isLikedById and removeLikeById show.
 */
public interface UserContentRepositoryApi {

  Set<String> getLikedIds();

  List<FeedItem> getLikes();

  boolean isLikedById(String feedItemId);

  void flush();

  boolean isEmpty();

  void refresh();

  void syncLikes();

  /** True while a page of likes is loading. */
  boolean isLoadingLikes();

  void saveLike(FeedItem feedItem);

  /**
   * Saves a like at a specific position in the overall likes.
   *
   * @param feedItem likes feed item to save
   * @param position position to save
   */
  void saveLikeAt(FeedItem feedItem, int position);

  /**
   * Removes a like.
   *
   * @param feedItem FeedItem to dislike
   */
  void removeLike(FeedItem feedItem);

  /**
   * Removes a like by its feed item id.
   */
  void removeLikeById(String feedItemId);

  /** Clear all likes. */
  void clearLikes();
}
