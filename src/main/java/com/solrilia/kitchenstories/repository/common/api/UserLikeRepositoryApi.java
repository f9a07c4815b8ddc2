package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import java.util.Set;

public interface UserLikeRepositoryApi {
  void saveLike(FeedItem feedItem, int proposedClicks);

  void unlike(FeedItem feedItem);

  boolean isLiked(String resourceId);

  PageLoaderApi<FeedItem> getLikedItems();

  Set<String> getLikedIds();

  void clearLikes();

  void unlikeById(String feedItemID);

  final class DefaultImpls {
    /**
     * @param repository The instance of the interface.
     * @param feedItem The {@link FeedItem} to be liked.
     * @param defaultsMask Bit 2 set means proposedClicks falls back to 0.
     */
    public static void saveLikeWithDefaults(UserLikeRepositoryApi repository, FeedItem feedItem, int proposedClicks, int defaultsMask, Object marker) {
      // Only a null marker is accepted; any other value throws.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveLike");
      }
      // This tests the bit with value 2. For example, mask 2 or 3 turns proposedClicks 5 into 0,
      // while mask 0 or 1 keeps 5.
      if ((defaultsMask & 2) != 0) {
        proposedClicks = 0;
      }
      repository.saveLike(feedItem, proposedClicks);
    }
  }
}
