/*
 * Keeps the user's liked ids in an in-memory set backed by SQLite, and a reactive list of liked
 * feed items. Each like or unlike changes the set first and then SQLite. The set is filled from
 * SQLite once, on first read, and the constructor already triggers that read. Inserting or
 * removing a feed item also adds or drops its id, then emits a new list rather than changing the
 * one the subject already holds.
 */
package com.solrilia.kitchenstories.repository.user;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;

public final class UserLikeCacheManager implements UserLikeCacheManagerApi {
    private final SQLiteServiceApi sqLiteService;

    /** Contains the ids of everything the user has liked */
    private Set<String> likeIds;

    /**
     * Yields a mutable copy of the SQLite ids, built on the first getValue and reused after that,
     * so all later reads and writes go to this one set.
     */
    private final Lazy likeIdsLazy;

    /** Subject holding the liked feed items, emits whenever that list changes */
    private final BehaviorSubject<List<FeedItem>> feedItems;

    private final Set<String> getLazyLikeIds() {
        return (Set) this.likeIdsLazy.getValue();
    }

    private final Set<String> fetchLikeIds() {
        return this.sqLiteService.getLikeIds();
    }

    /**
     * Set.remove leaves the set unchanged for an absent id, but deleteLikeId is still called with
     * it.
     */
    private final void removeLikeId(String id) {
        getLazyLikeIds().remove(id);
        this.sqLiteService.deleteLikeId(id);
    }

    private final void addLikeId(String id) {
        getLazyLikeIds().add(id);
        this.sqLiteService.addLikeId(id);
    }

    @Override
    public void unlikeComment(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        removeLikeId(commentId);
    }

    @Override
    public void insertFeedItem(FeedItem feedItem, int position) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        addLikeId(feedItem.getId());
        // BehaviorSubject.create gives no starting value, so getValue is null until the first
        // onNext; the copy leaves the emitted list untouched, and an empty ArrayList is used when
        // nothing was emitted yet.
        List list = (List) getFeedItems().getValue();
        if (list == null) {
            list = null;
        } else {
            list = CollectionsKt.toMutableList(list);
        }
        if (list == null) {
            list = new ArrayList();
        }
        // list.add accepts any index from 0 to size, so 0..3 for three items; anything else throws
        // IndexOutOfBoundsException. position passes through RangesKt.coerceIn with this range before use.
        IntRange validRange = new IntRange(0, list.size());
        // With three items, position -2 becomes 0 (front), 7 becomes 3 (append) and 1 stays 1.
        int coercedPosition = RangesKt.coerceIn(position, validRange);
        list.add(coercedPosition, feedItem);
        getFeedItems().onNext(list);
    }

    /**
     * Returns the first position of an item with the same id, before removal: with ids [a, b, c]
     * and b passed, it returns 1 and emits [a, c]. Returns -1 when no id matches or nothing was
     * emitted yet, and in the latter case nothing is emitted. The like id is dropped in every
     * case.
     */
    @Override
    public int removeFeedItem(FeedItem feedItem) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        removeLikeId(feedItem.getId());
        Object index = -1;
        List<FeedItem> currentItems = (List) getFeedItems().getValue();
        if (currentItems != null) {
            int position = 0;
            for (FeedItem item : currentItems) {
                if (Intrinsics.areEqual(item.getId(), feedItem.getId())) {
                    index = position;
                    break;
                }
                position += 1;
            }
        }
        List<FeedItem> list = (List) getFeedItems().getValue();
        if (list != null) {
            BehaviorSubject<List<FeedItem>> feedItems = getFeedItems();
            List<FeedItem> remaining = new ArrayList<>();
            for (FeedItem item : list) {
                // Every item with that id is filtered out, while the returned index points only at
                // the first one.
                if (!Intrinsics.areEqual(item.getId(), feedItem.getId())) {
                    remaining.add(item);
                }
            }
            feedItems.onNext(remaining);
        }
        return (int) index;
    }

    /**
     * Only the list is emptied; like ids in memory and in SQLite are kept.
     */
    @Override
    public void clearFeedItems() {
        getFeedItems().onNext(CollectionsKt.emptyList());
    }

    @Override
    public BehaviorSubject<List<FeedItem>> getFeedItems() {
        return this.feedItems;
    }

    @Override
    public Set<String> getLikeIds() {
        return getLazyLikeIds();
    }

    @Override
    public void likeComment(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        addLikeId(commentId);
    }

    /**
     * The existing lazy set is refilled in place rather than swapped, since getLikeIds and the
     * like and unlike methods all reach it through likeIdsLazy.
     */
    @Override
    public void replaceLikeIds(Set<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.likeIds = value;
        this.sqLiteService.overwriteLikeIds(value);
        getLazyLikeIds().clear();
        getLazyLikeIds().addAll(value);
    }

    public UserLikeCacheManager(SQLiteServiceApi sqLiteService) {
        Intrinsics.checkNotNullParameter(sqLiteService, "sqLiteService");
        this.sqLiteService = sqLiteService;
        this.likeIdsLazy = LazyKt.lazy(new Function0<Set<String>>() {
            @Override
            public final Set<String> invoke() {
                return CollectionsKt.toMutableSet(fetchLikeIds());
            }
        });
        // Reading the lazy here runs the SQLite fetch during construction, which needs
        // sqLiteService to be assigned first, as it is above.
        this.likeIds = getLazyLikeIds();
        BehaviorSubject<List<FeedItem>> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.feedItems = subject;
    }
}
