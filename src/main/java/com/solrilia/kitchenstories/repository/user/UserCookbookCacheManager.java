/*
 * Keeps an in-memory, observable copy of the user's cookbooks and of the feed items in each
 * cookbook, so subscribers see local edits at once. The cookbook list sits in one BehaviorSubject,
 * and each cookbook id gets its own feed item subject, created on first request and kept in a map
 * until clearCache. Every change copies the current list, edits the copy and emits it, so a list
 * already handed to subscribers is not modified. Adding or removing a feed item updates both
 * sides: it rewrites the matching cookbook's entry count and images through updateCookbook, then
 * edits that cookbook's feed item list.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserCookbookCacheManager implements UserCookbookCacheManagerApi {
    /**
     * Starts without a value, so getValue returns null until the first emission; the methods below
     * treat null as an empty list or as nothing to change.
     */
    private final BehaviorSubject<List<Cookbook>> cookbookCache = BehaviorSubject.create();

    /**
     * Insertion-ordered map from cookbook id to that cookbook's feed item subject. Entries are
     * added by getFeedItemsCache and dropped only by clearCache.
     */
    private final Map<String, BehaviorSubject<List<FeedItem>>> feedItemsByCookbookId = new LinkedHashMap();

    /**
     * getFeedItemsCache creates the subject if it is missing, so prepending to an unknown cookbook
     * starts a one-item list.
     */
    private final void prependFeedItemToCache(String cookbookId, FeedItem feedItem) {
        BehaviorSubject<List<FeedItem>> feedItemsCache = getFeedItemsCache(cookbookId);
        List<FeedItem> items = feedItemsCache.getValue();
        if (items == null) {
            items = CollectionsKt.emptyList();
        }

        List<FeedItem> updatedItems = CollectionsKt.toMutableList((Collection) items);
        updatedItems.add(0, feedItem);
        feedItemsCache.onNext(updatedItems);
    }

    private final void removeFeedItemFromCache(String cookbookId, FeedItem feedItem) {
        BehaviorSubject<List<FeedItem>> feedItemsCache = getFeedItemsCache(cookbookId);
        List<FeedItem> items = feedItemsCache.getValue();
        if (items == null) {
            items = CollectionsKt.emptyList();
        }

        List<FeedItem> updatedItems = CollectionsKt.toMutableList((Collection) items);
        // List.remove compares with equals and drops only the first equal element; the copy is
        // emitted even when nothing matched.
        updatedItems.remove(feedItem);
        feedItemsCache.onNext(updatedItems);
    }

    @Override
    public void clearCache() {
        // Emits an empty list rather than keeping the last value. Clearing the map leaves earlier
        // feed item subjects with their subscribers but unreachable from here, and the next
        // getFeedItemsCache call for an id creates a fresh one.
        this.cookbookCache.onNext(CollectionsKt.emptyList());
        this.feedItemsByCookbookId.clear();
    }

    /**
     * Returns the same subject for an id until clearCache runs, creating and storing an empty one
     * on first use, so subscribers can attach before any items are loaded.
     */
    @Override
    public BehaviorSubject<List<FeedItem>> getFeedItemsCache(String cookbookId) {
        Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
        Map<String, BehaviorSubject<List<FeedItem>>> cacheMap = this.feedItemsByCookbookId;
        BehaviorSubject feedItemsCache = (BehaviorSubject) cacheMap.get(cookbookId);
        if (feedItemsCache == null) {
            BehaviorSubject created = BehaviorSubject.create();
            Intrinsics.checkNotNullExpressionValue(created, "create()");
            feedItemsCache = created;
            cacheMap.put(cookbookId, created);
        }

        return feedItemsCache;
    }

    /**
     * Inserts at the front without checking whether a cookbook with the same id is already cached.
     */
    @Override
    public void prependCookbook(Cookbook cookbook) {
        Intrinsics.checkNotNullParameter(cookbook, "cookbook");
        List<Cookbook> cookbooks = this.cookbookCache.getValue();
        if (cookbooks == null) {
            cookbooks = CollectionsKt.emptyList();
        }

        List<Cookbook> updatedCookbooks = CollectionsKt.toMutableList((Collection) cookbooks);
        updatedCookbooks.add(0, cookbook);
        this.cookbookCache.onNext(updatedCookbooks);
    }

    @Override
    public void removeCookbook(String cookbookId) {
        Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
        List<Cookbook> cookbooks = this.cookbookCache.getValue();
        if (cookbooks != null) {
            List<Cookbook> cookbookList = CollectionsKt.toMutableList((Collection) cookbooks);
            if (cookbookList != null) {
                Iterator iterator = ((Iterable) cookbookList).iterator();

                int index;
                // index counts the elements passed before the break: with [a, b, c] and id b it
                // stops at 1, and with no match it ends at the size, 3.
                for (index = 0; iterator.hasNext(); ++index) {
                    Object item = iterator.next();
                    if (Intrinsics.areEqual(((Cookbook) item).getId(), cookbookId))
                        break;
                }

                // the loop ran through the whole list without a match
                if (index == cookbookList.size()) {
                    index = -1;
                }
                // Only the first cookbook with the id is removed. Nothing is emitted when the id
                // is absent or when the cache has no value yet.
                if (index >= 0) {
                    cookbookList.remove(index);
                    this.cookbookCache.onNext(cookbookList);
                }
            }
        }

    }

    @Override
    public Cookbook addFeedItemToCookbook(String cookbookId, FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        // The cookbook must already be in the cached list; the lookup is by id and only the first
        // match is used.
        Iterable cookbooks = (Iterable) cookbookCache.getValue();
        Cookbook cookbook = null;
        if (cookbooks != null) {
            Iterator iterator = cookbooks.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();

                if (Intrinsics.areEqual(((Cookbook) element).getId(), cookbookId)) {
                    cookbook = (Cookbook) element;
                    break;
                }
            }
        }

        if (cookbook == null) {
            throw new IllegalStateException("adding feed_items into cookbooks that have not been loaded yet is not possible");
        } else {
            // Reads the map directly instead of calling getFeedItemsCache, so the check does not
            // create a subject. A missing subject, or one without a value, counts as the item not
            // being cached.
            BehaviorSubject<List<FeedItem>> cachedFeedItems = feedItemsByCookbookId.get(cookbookId);
            Iterable cached = cachedFeedItems == null ? null : (Iterable) cachedFeedItems.getValue();
            boolean isNotCached = false;
            if (cached != null) {
                Object cachedItem = null;
                Iterator feedItemIterator = cached.iterator();

                while (feedItemIterator.hasNext()) {
                    Object item = feedItemIterator.next();
                    if (Intrinsics.areEqual(((FeedItem) item).getId(), feedItem.getId())) {
                        cachedItem = item;
                        break;
                    }
                }
                isNotCached = cachedItem == null;
            } else {
                isNotCached = true;
            }

            // Example: a cookbook with 4 entries gets 5, and the item's image, if it has one, goes
            // first in a copy of the cookbook's images. When the item's id is already cached, the
            // cookbook is returned unchanged and nothing is emitted.
            if (isNotCached) {
                int entryCount = cookbook.getEntriesCount() + 1;
                Image image = feedItem.getImage();
                List images;
                if (image == null) {
                    images = cookbook.getImages();
                } else {
                    images = CollectionsKt.toMutableList((Collection) cookbook.getImages());
                    images.add(0, image);
                }

                // the title, id and cover image of the original cookbook stay
                cookbook = new Cookbook(cookbook.getTitle(), cookbook.getId(), cookbook.getCoverImage(), images, entryCount);
                updateCookbook(cookbook);
                prependFeedItemToCache(cookbookId, feedItem);
                return cookbook;
            } else {
                return cookbook;
            }
        }
    }

    @Override
    public BehaviorSubject<List<Cookbook>> getCookbookCache() {
        return this.cookbookCache;
    }

    @Override
    public Cookbook removeFeedItemFromCookbook(String cookbookId, FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(cookbookId, "cookbookId");
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Iterable cookbooks = (Iterable) cookbookCache.getValue();
        Cookbook cookbook = null;
        if (cookbooks != null) {
            Iterator iterator = cookbooks.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();

                if (Intrinsics.areEqual(((Cookbook) element).getId(), cookbookId)) {
                    cookbook = (Cookbook) element;
                    break;
                }
            }
        }

        if (cookbook == null) {
            throw new IllegalStateException("removing feed_items from cookbooks that have not been loaded yet is not possible");
        } else {
            BehaviorSubject<List<FeedItem>> cachedFeedItems = feedItemsByCookbookId.get(cookbookId);
            // Unlike the add path, a missing subject or one without a value counts as the item
            // being present, so the count is still lowered.
            Iterable cached = cachedFeedItems == null ? null : (Iterable) cachedFeedItems.getValue();
            boolean isCached = false;
            if (cached != null) {
                Object cachedItem = null;
                Iterator feedItemIterator = cached.iterator();

                while (feedItemIterator.hasNext()) {
                    Object item = feedItemIterator.next();

                    if (Intrinsics.areEqual(((FeedItem) item).getId(), feedItem.getId())) {
                        cachedItem = item;
                        break;
                    }
                }
                isCached = cachedItem != null;
            } else {
                isCached = true;
            }

            if (isCached) {
                // The count never goes below zero: 3 becomes 2, and 0 stays 0.
                int entryCount = cookbook.getEntriesCount() <= 0 ? 0 : cookbook.getEntriesCount() - 1;
                Image image = feedItem.getImage();
                List images;
                if (image == null) {
                    images = cookbook.getImages();
                } else {
                    images = CollectionsKt.toMutableList((Collection) cookbook.getImages());
                    images.remove(image);
                }

                // the title, id and cover image of the original cookbook stay
                cookbook = new Cookbook(cookbook.getTitle(), cookbook.getId(), cookbook.getCoverImage(), images, entryCount);
                updateCookbook(cookbook);
                // The presence check above compares ids, but this removal compares whole items
                // with equals. When no subject existed for the id, getFeedItemsCache creates one
                // here and it receives an empty list.
                removeFeedItemFromCache(cookbookId, feedItem);
                return cookbook;
            } else {
                return cookbook;
            }
        }
    }

    /**
     * Replaces the cached cookbook whose id matches and keeps its position. A cookbook that is not
     * in the list is not added, and nothing is emitted when the cache has no value yet.
     */
    @Override
    public void updateCookbook(Cookbook cookbook) {
        Intrinsics.checkNotNullParameter(cookbook, "cookbook");
        List<Cookbook> cookbooks = this.cookbookCache.getValue();
        if (cookbooks != null) {
            Iterator iterator = cookbooks.iterator();

            int index;
            for (index = 0; iterator.hasNext(); ++index) {
                Object item = iterator.next();
                if (Intrinsics.areEqual(((Cookbook) item).getId(), cookbook.getId()))
                    break;
            }

            // the loop ran through the whole list without a match
            if (index == cookbooks.size()) {
                index = -1;
            }
            Integer indexMaybe = index >= 0 ? index : null;

            if (indexMaybe != null) {
                int position = indexMaybe.intValue();
                List
                        cookbookList = CollectionsKt.toMutableList((Collection) this.cookbookCache.getValue());
                cookbookList.set(position, cookbook);
                this.cookbookCache.onNext(cookbookList);
            }
        }

    }

}
