/*
 * Keeps the user's liked feed items and liked ids in a local cache and syncs like changes with the
 * backend in batches. Each toggle updates the cache right away and then pushes an event into a
 * subject. A one-second debounce gathers bursts of events, toggles on the same id that cancel out
 * in pairs are dropped, and the rest become backend calls. A failed call is undone by reversing
 * its cache change. A cache invalidation drops the cached feed items and the page loader, and on
 * logout or login it also empties or reloads the liked ids.
 */
package com.solrilia.kitchenstories.repository.user

import com.solrilia.kitchenstories.common.applyIoToMainObservable
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.common.api.UserLikeRepositoryApi
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationReason
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemMapperKt
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.repository.common.util.pageloader.CachingPageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.base.UltronId
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt.handleLoggingWithException

import retrofit2.HttpException

import java.util.concurrent.TimeUnit

import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Class responsible for keeping user likes in the local cache and syncing them with [ultron]
 */
class UserLikeRepository(
    private val ultron: Ultron,
    private val userLikeCacheManager: UserLikeCacheManagerApi,
    cacheInvalidationDispatcher: CacheInvalidationDispatcherApi,
    private val preferences: KitchenPreferencesApi
) : UserLikeRepositoryApi {

    /**
     * Holds the subscriptions of the remote id refreshes and of the toggle sync stream.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Built on the first getLikedItems call and reused after that; it is set back to null on every
     * cache invalidation, so the next call builds a loader from the fresh cache.
     */
    private var pageLoader: CachingPageLoader<FeedItem>? = null

    /**
     * Receives one event per local toggle. It is subscribed only in initLikeToggleBufferStream,
     * and a PublishSubject does not replay events emitted before that subscription.
     */
    private val likeToggleEvents = PublishSubject.create<ToggleLikeEvent>()

    init {
        // Every invalidation reason clears the cached feed items and the loader; only logout and
        // login also touch the liked ids.
        cacheInvalidationDispatcher.addListener {
            userLikeCacheManager.clearFeedItems()
            pageLoader = null
            if (it == CacheInvalidationReason.USER_LOGOUT) {
                userLikeCacheManager.replaceLikeIds(emptySet())
            }
            if (it == CacheInvalidationReason.USER_LOGIN) {
                refreshLikeIdsRemote()
            }
        }
        // Runs during construction, so the sync stream is subscribed before any toggle method can
        // emit.
        initLikeToggleBufferStream()
    }

    override fun clearLikes() {
        // Instead of clearing anything locally, this reloads the liked ids from the backend, and
        // only when a user id is stored.
        if (preferences.userId.isNotEmpty()) {
            refreshLikeIdsRemote()
        }
    }

    override fun saveLike(feedItem: FeedItem, wasDeletedAt: Int) {
        // The item is inserted at wasDeletedAt, so a caller can put an item back where an earlier
        // unlike removed it.
        userLikeCacheManager.insertFeedItem(feedItem, wasDeletedAt)
        likeToggleEvents.onNext(ToggleLikeEvent(feedItem = feedItem, isAddition = true))
    }

    override fun unlike(feedItem: FeedItem) {
        // The index returned by the removal travels with the event, so a failed remote unlike can
        // reinsert the item at the same position.
        val deleteIndex = userLikeCacheManager.removeFeedItem(feedItem)
        likeToggleEvents.onNext(ToggleLikeEvent(feedItem = feedItem, isAddition = false, wasDeletedAt = deleteIndex))
    }

    override fun isLiked(itemId: String): Boolean = getLikedIds().contains(itemId)

    override fun getLikedIds(): Set<String> {
        return userLikeCacheManager.getLikeIds()
    }

    override fun getLikedItems(): PageLoaderApi<FeedItem> = pageLoader ?: createLikesLoader().also {
        pageLoader = it
    }

    /**
     * Toggles a comment like based on whether the id is in getLikedIds; the event records the new
     * state, so a second call within the debounce window cancels the first.
     */
    override fun unlikeById(commentId: String) {
        val isLiked = isLiked(commentId)
        if (isLiked) userLikeCacheManager.unlikeComment(commentId)
        else userLikeCacheManager.likeComment(commentId)
        likeToggleEvents.onNext(ToggleLikeEvent(commentId = commentId, isAddition = !isLiked))
    }

    private fun refreshLikeIdsRemote() {
        // On success the whole id set is replaced by the backend list; on error it is only logged,
        // and the cached ids stay as they were.
        ultron.getLikedItemIds()
            .doOnError { error -> handleLoggingWithException(error, "could not load user like ids") }
            .applySchedulers()
            .subscribeBy(
                onError = { handleLoggingWithException(it, "could not load user like ids") },
                onSuccess = { collection -> userLikeCacheManager.replaceLikeIds(collection.data.map { it.id }.toSet()) }
            ).addTo(disposables)
    }

    private fun ToggleLikeEvent.toSyncResult(error: Throwable?): SyncLikeResult {
        return SyncLikeResult(
            error = error,
            feedItem = feedItem,
            commentId = commentId,
            wasAddition = isAddition,
            wasDeletedAt = wasDeletedAt
        )
    }

    private fun createLikesLoader(): CachingPageLoader<FeedItem> {
        val cache = userLikeCacheManager.getFeedItems()
        // Page indexes start at zero here, while the backend request is shifted by one, so page 0
        // asks for backend page 1 with 24 items. A page reports more data when its next link is
        // non-empty.
        return CachingPageLoader(
            { pageIndex ->
                ultron.getLikedFeedItems(pageIndex + 1, USER_LIKES_PAGE_SIZE)
                    .doOnError { handleLoggingWithException(it, "could not load user likes") }
                    .applySchedulers()
                    .map { pageData ->
                        LoadedPageData(
                            pageData.data.map { ultronItem ->
                                FeedItemMapperKt.fromUltronFeedItem(ultronItem, preferences.isUnitMetric)
                            },
                            pageData.links.next.isNotEmpty()
                        )
                    }
            },
            cache,
            cache,
            PageDataMergeHelper::mergeFeedItems,
            USER_LIKES_PAGE_SIZE
        )
    }

    private fun initLikeToggleBufferStream() {
        // The buffer emits the collected toggles once no new toggle has arrived for one second.
        // Events are grouped by feed item id, or by comment id when there is no feed item. A group
        // with an even count is dropped; for example, like then unlike of one item gives 2 events
        // and no call. From an odd group only the first event is sent; for example, like, unlike,
        // like gives 3 events and one addition.
        likeToggleEvents.buffer(likeToggleEvents.debounce(1, TimeUnit.SECONDS))
            .map { toggles -> toggles.groupBy { it.feedItem?.id ?: it.commentId } }
            .map { map -> map.filter { it.value.size % 2 != 0 }.mapValues { it.value.first() }
                .values.toList() }
            .flatMap { toggles ->
                Observable.merge(
                    toggles.map { toggle ->
                        val call = if (toggle.feedItem != null && toggle.isAddition) {
                            ultron.addLike(UltronId(toggle.feedItem.id))
                        } else if (toggle.feedItem != null && !toggle.isAddition){
                            ultron.removeLike(toggle.feedItem.id)
                        } else if (toggle.commentId != null && toggle.isAddition) {
                            ultron.addCommentLike(UltronId(toggle.commentId))
                        } else if (toggle.commentId != null && !toggle.isAddition) {
                            ultron.deleteCommentLike(toggle.commentId)
                        } else {
                            Single.just(UltronError(listOf()))
                        }
                        // Every call ends as a SyncLikeResult. Its error is non-null only when the
                        // local change has to be undone.
                        call.toObservable()
                            .map {
                                // an error means the local change is rolled back, except a like that was already taken
                                val shouldRollBack = it.hasErrors() &&
                                    (!UltronErrorHelper.containsTakenError(it) || !toggle.isAddition)
                                toggle.toSyncResult(if (shouldRollBack) UltronErrorException(it) else null)
                            }
                            .onErrorReturn { throwable ->
                                // a 404 on removing a like needs no rollback
                                val shouldRollBack = !(throwable is HttpException && throwable.code() == 404 && !toggle.isAddition)
                                toggle.toSyncResult(if (shouldRollBack) throwable else null)
                            }
                    }
                )
            }
            .applyIoToMainObservable()
            .subscribeBy { result ->
                if (result.error != null) {
                    // The rollback applies the opposite of the original change. A removed feed
                    // item goes back at its recorded wasDeletedAt, while comment toggles keep the
                    // default index of 0.
                    if (result.feedItem != null && result.wasAddition) userLikeCacheManager.removeFeedItem(result.feedItem)
                    else if (result.feedItem != null && !result.wasAddition) userLikeCacheManager.insertFeedItem(result.feedItem, result.wasDeletedAt)
                    else if (result.commentId != null && result.wasAddition) userLikeCacheManager.unlikeComment(result.commentId)
                    else if (result.commentId != null && !result.wasAddition) userLikeCacheManager.likeComment(result.commentId)
                }
            }.addTo(disposables)
    }

    /**
     * Data class to emit in [likeToggleEvents]
     */
    private data class ToggleLikeEvent(val feedItem: FeedItem? = null, val commentId: String? = null, val isAddition: Boolean, val wasDeletedAt: Int = 0)

    /**
     * Result to emit after mapping backend results to frontend
     */
    private data class SyncLikeResult(
        val error: Throwable?,
        val feedItem: FeedItem?,
        val commentId: String?,
        val wasAddition: Boolean,
        val wasDeletedAt: Int,
    )

    companion object {
        /**
         * Used both as the backend page size and as the loader's page size, so loaded pages and
         * requests line up.
         */
        private const val USER_LIKES_PAGE_SIZE = 24
    }
}
