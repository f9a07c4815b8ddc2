package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.List;
import java.util.Set;

import io.reactivex.subjects.BehaviorSubject;

public interface UserLikeCacheManagerApi {

    /** Removes the given id from the likes cache and SQLite cache */
    void unlikeComment(String commentId);

    /**
     * The implementation also adds the item's id to the like ids.
     */
    void insertFeedItem(FeedItem feedItem, int index);

    /**
     * Returns the item's index before removal, or -1 if it was not in the list.
     */
    int removeFeedItem(FeedItem feedItem);

    /**
     * Clears only the listed items, not the like ids.
     */
    void clearFeedItems();

    BehaviorSubject<List<FeedItem>> getFeedItems();

    Set<String> getLikeIds();

    /** Adds the given id to the likes cache and SQLite cache */
    void likeComment(String commentId);

    /** Replaces the SQLiteCache with the given like ids */
    void replaceLikeIds(Set<String> value);
}
