/*
 * Talks to the Ultron backend for a user's cookbooks and their feed items, and keeps a local cache
 * in step with what the server accepted. Each write sends an Ultron request, switches threads, and
 * only touches the cache after a successful response. Reads go through lazily created caching page
 * loaders: one for all cookbooks, and one per cookbook id for its items. A cache invalidation
 * event clears the cache and drops every loader, so the next read builds fresh loaders.
 */
package com.solrilia.kitchenstories.repository.user

import com.solrilia.kitchenstories.common.applyIoToMainCompletable
import com.solrilia.kitchenstories.common.applyIoToMainSingle
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.common.api.UserCookbookRepositoryApi
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcherApi
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemMapperKt
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.repository.common.model.user.UltronCookbookMapperKt
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.repository.common.util.pageloader.CachingPageLoader
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.base.UltronId
import com.solrilia.kitchenstories.ultron.model.base.UltronUrl
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt
import io.reactivex.Completable
import io.reactivex.Single

class UserCookbookRepository(
    private val ultron: Ultron,
    private val userCookbookCacheManager: UserCookbookCacheManagerApi,
    cacheInvalidationDispatcher: CacheInvalidationDispatcherApi,
    private val preferences: KitchenPreferencesApi) : UserCookbookRepositoryApi {
    /**
     * Null until getCookbooks first runs, and reset to null by the invalidation listener.
     */
    private var cookbookPageLoader: CachingPageLoader<Cookbook>? = null
    /**
     * Keyed by cookbook id, so each cookbook keeps its own loader and paging state until
     * invalidation clears the map.
     */
    private val feedItemLoaders = mutableMapOf<String, PageLoaderApi<FeedItem>>()

    private fun createCookbookFeedItemLoader(cookbookId: String): CachingPageLoader<FeedItem> {
        val feedItemsCache = userCookbookCacheManager.getFeedItemsCache(cookbookId)
        // The loader's page index goes to the server as page + 1, so loader page 0 asks for server
        // page 1. More pages exist while the response's next link is non-empty. The same cache
        // object acts as both constructor arguments.
        return CachingPageLoader<FeedItem>({ page ->
            ultron.getCookbookItems(cookbookId, USER_COOKBOOK_ITEMS_PER_PAGE, page + 1)
                    .doOnError { error -> UltronErrorHelperKt.handleLoggingWithException(error, "could not load user cookbooks") }
                    .applyIoToMainSingle()
                    .map {
                        LoadedPageData(
                                it.data.map { FeedItemMapperKt.fromUltronFeedItem(it, preferences.isMetricMeasureUnit()) },
                                it.links.next.isNotEmpty()
                        )
                    }
        },
                feedItemsCache,
                feedItemsCache,
                PageDataMergeHelper::mergeFeedItems,
                USER_COOKBOOK_ITEMS_PER_PAGE)
    }

    private fun createCookbookLoader(): CachingPageLoader<Cookbook> {
        val cookbookCache = userCookbookCacheManager.getCookbookCache()
        // The page index is ignored and more-pages is always false. One request for up to
        // USER_COOKBOOKS_PER_PAGE cookbooks therefore stands for the whole list.
        return CachingPageLoader<Cookbook>({ _ ->
            ultron.getCookbooks(USER_COOKBOOKS_PER_PAGE)
                    .doOnError { error -> UltronErrorHelperKt.handleLoggingWithException(error, "could not load user cookbooks") }
                    .applyIoToMainSingle()
                    .map {
                        LoadedPageData(
                                it.data.map { UltronCookbookMapperKt.toCookbook(it) },
                                false
                        )
                    }
        },
                cookbookCache,
                cookbookCache,
                PageDataMergeHelper::mergeCookbooks,
                USER_COOKBOOKS_PER_PAGE)
    }

    /**
     * Dropping the loaders matters as well as clearing the cache, because a kept loader would
     * still hold its old paging state.
     */
    init {
        cacheInvalidationDispatcher.addListener {
            userCookbookCacheManager.clearCache()
            cookbookPageLoader = null
            feedItemLoaders.clear()
        }
    }

    override fun observeCookbook(cookbookId: String): Completable {
        // Deletes the cookbook on the server; the cached copy is removed only after the request
        // completes.
        return ultron.deleteCookbook(cookbookId)
                .applyIoToMainCompletable()
                .doOnComplete {
                    userCookbookCacheManager.removeCookbook(cookbookId)
                }
    }

    override fun addCookbook(cookbook: Cookbook): Single<Cookbook> {
        // A missing id throws at once, before any request or Single is built.
        val ultronCookbookId = cookbook.id.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("update cookbook needs a cookbook id")
        return ultron.updateCookbook(ultronCookbookId, UltronCookbookMapperKt.toUltronCookbook(cookbook))
                .doOnError { error -> UltronErrorHelperKt.handleLoggingWithException(error, "could not update cookbook") }
                .applyIoToMainSingle()
                .flatMap {
                    // The server reply can succeed at transport level but still carry errors;
                    // those become an UltronErrorException so doOnSuccess never caches a rejected
                    // update.
                    if (it.errors.isNullOrEmpty()) {
                        Single.just(cookbook)
                    } else {
                        Single.error(UltronErrorException(it))
                    }
                }
                .doOnSuccess {
                    // The cache receives the cookbook passed in, not data from the server reply.
                    userCookbookCacheManager.updateCookbook(it)
                }
    }

    override fun addToCookbook(feedItem: FeedItem, cookbookId: String): Single<Cookbook> {
        // Removes the item on the server, then returns the Cookbook that the cache manager
        // produces after removing the item locally.
        return ultron.removeCookbookItem(cookbookId, feedItem.id)
                .doOnError { error ->
                    UltronErrorHelperKt.handleLoggingWithException(error, "could not delete feed item ${feedItem.id} from cookbook $cookbookId")
                }
                .applyIoToMainCompletable()
                .toSingle {
                    userCookbookCacheManager.removeFeedItemFromCookbook(cookbookId, feedItem)
                }
    }

    override fun getCookbookItems(cookbookId: String): PageLoaderApi<FeedItem> {
        // Creates the loader on first request and stores it, so repeated calls share one loader
        // and its loaded pages.
        return feedItemLoaders[cookbookId] ?: createCookbookFeedItemLoader(cookbookId).also {
            feedItemLoaders[cookbookId] = it
        }
    }

    override fun getCookbooks(): PageLoaderApi<Cookbook> {
        return cookbookPageLoader ?: createCookbookLoader().also {
            cookbookPageLoader = it
        }
    }

    override fun moveToCookbook(feedItem: FeedItem, cookbook: Cookbook, moveFromCookbookId: String?): Single<Cookbook> {
        if (cookbook.id.isEmpty()) throw IllegalArgumentException("Can't save feed item to cookbook without an id")
        // Saving into the cookbook the item already lives in needs no request and returns the
        // cookbook unchanged.
        if (cookbook.id == moveFromCookbookId) return Single.just(cookbook)

        // A non-null moveFromCookbookId means a move between cookbooks. Otherwise the item is
        // added: preview recipes by url, all other items by id. Each branch yields a pair of the
        // item to cache and the error part of the reply.
        val saveRequest = if (moveFromCookbookId != null) {
            ultron.updateCookbookItem(feedItem.id, UltronId(cookbook.id), moveFromCookbookId)
                    .map { feedItem to it }
        } else {
            if (feedItem is Recipe && feedItem.type == RecipeType.preview) {
                // preview recipes are saved by their url instead of their id
                ultron.addExternalRecipeToCookbook(UltronUrl(feedItem.url), cookbook.id)
                        .map { it.data?.let { data -> RecipeMapper.toFullRecipe(data, preferences.isMetricMeasureUnit()) } to it.error }
            } else {
                ultron.addCookbookItem(UltronId(feedItem.id), cookbook.id)
                        .map { feedItem to it }
            }
        }
        return saveRequest
                .doOnError { error -> UltronErrorHelperKt.handleLoggingWithException(error, "could not save feed item to cookbook") }
                .applyIoToMainSingle()
                .flatMap {
                    val error = it.second
                    val hasErrors = error.hasErrors()
                    // A taken code means the item is already in the target cookbook. For example,
                    // errors holding only a taken code give hasErrors true and hasIsTakenError
                    // true, so the success branch runs.
                    val hasIsTakenError = error?.errors
                            ?.any(UltronErrorHelper::isTakenCode) ?: false

                    if (hasErrors && !hasIsTakenError) {
                        Single.error(UltronErrorException(error ?: UltronError(listOf())))
                    } else {
                        if (moveFromCookbookId != null) {
                            // On a move, the item leaves the source cookbook in the cache even
                            // when the target already had it.
                            userCookbookCacheManager.removeFeedItemFromCookbook(moveFromCookbookId, it.first
                                    ?: feedItem)
                        }
                        Single.just(
                                if (hasIsTakenError) cookbook else {
                                    userCookbookCacheManager.addFeedItemToCookbook(cookbook.id, it.first ?: feedItem)
                                }
                        )
                    }
                }
    }

    override fun removeFromCookbook(title: String, item: FeedItem?): Single<Cookbook> {
        // The new cookbook can start empty or with one item. A preview recipe is sent by external
        // url, any other item by id.
        val uploadData = when {
            item is Recipe && item.type == RecipeType.preview -> CookbookUploadData(title = title, external_url = item.url)
            item != null -> CookbookUploadData(title = title, feed_item_id = item.id)
            else -> CookbookUploadData(title = title)
        }
        return ultron.createCookbook(uploadData)
                .doOnError { error -> UltronErrorHelperKt.handleLoggingWithException(error, "could not save feed item to cookbook") }
                .applyIoToMainSingle()
                .flatMap {
                    val error = it.error?.errors
                    // Only the first error is checked for a taken code; in that case the reply's
                    // data is still used as the created cookbook.
                    if (error.isNullOrEmpty() || UltronErrorHelper.isTakenCode(error.first())) {
                        Single.just(it.data!!)
                    } else {
                        Single.error(UltronErrorException(it.error!!))
                    }
                }
                .map { UltronCookbookMapperKt.toCookbook(it) }
                .doOnSuccess { userCookbookCacheManager.prependCookbook(it) }
    }

    companion object {
        private const val USER_COOKBOOK_ITEMS_PER_PAGE = 24
        /**
         * This is large enough that the single cookbook request from createCookbookLoader is meant
         * to return every cookbook at once.
         */
        private const val USER_COOKBOOKS_PER_PAGE = 10000
    }
}
