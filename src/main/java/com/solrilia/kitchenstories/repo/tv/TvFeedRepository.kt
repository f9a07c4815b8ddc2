/*
 * Builds the TV feed as a list of pageable video sections: category searches from the remote
 * feed's featured-search module, with a latest-recipes section before them and a how-tos section
 * after them. loadVideoSections hands out one shared, replayed stream and reuses it until a day
 * has passed, an error occurs, or invalidateCache clears it. Each section then pages its own
 * videos from Algolia, while reportVideoPlayed sends view events without reporting back.
 */
package com.solrilia.kitchenstories.repo.tv

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.time.SystemTimeProviderApi
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.repository.common.model.search.Category
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest
import com.solrilia.kitchenstories.repository.common.model.search.CategoryMapperKt
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModule
import com.solrilia.kitchenstories.ultron.model.feed.UltronFeedModuleCollection

import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

// One day
private const val CACHE_DURATION_MILLIS = 86_400_000L

/**
 * Internal implementation of TvFeedRepositoryApi.
 * Fetches sections from Ultron (featured searches) + Algolia (latest recipes/how-tos)
 * and caches the loaded sections for a day.
 */
internal class TvFeedRepository(
    private val ultron: Ultron,
    private val algoliaDataSource: AlgoliaDataSourceApi,
    private val systemTimeProvider: SystemTimeProviderApi,
    private val resourceProvider: ResourceProviderApi
) : TvFeedRepositoryApi {

    private var current: Flowable<ListResource<PageableVideoSectionApi>>? = null
    private val latestRecipesSearchRequest = SearchRequest(
        searchFilters = "api_content.type:recipe",
        searchIndex = SearchIndexType.SORT_BY_DATE
    )
    private val howTosSearchRequest = SearchRequest(
        searchFilters = "api_content.type:howto",
        searchIndex = SearchIndexType.SORT_BY_DATE
    )

    /**
     * Long.MIN_VALUE only applies before any load, when current is still null. The || check then
     * short-circuits, so the overflowing subtraction in isCacheExpired is never reached.
     */
    private var lastLoadTime: Long = Long.MIN_VALUE

    override fun loadVideoSections(): Flowable<ListResource<PageableVideoSectionApi>> {
        val cached = current

        if (cached == null || isCacheExpired()) {
            // startWith comes before the error handling, so subscribers see Loading and then
            // Success or Error. doOnError also clears current, so the next call retries instead of
            // replaying the failure. replay(1).refCount() shares one upstream request among the
            // active subscribers.
            return loadFeedCategories()
                .map<VideoSectionsResource> { categories ->
                    val sections = categories
                        .map { category ->
                            PageableVideoSection(category.title, category.search, algoliaDataSource)
                        }
                        .toMutableList()

                    // Latest recipes go first, how-tos last
                    sections.add(0, PageableVideoSection(resourceProvider.getString(R.string.tv_feed_latest_recipes), latestRecipesSearchRequest, algoliaDataSource))
                    // For example, feed categories [A, B] give [latest recipes, A, B, how-tos]; an
                    // empty category list still gives the two fixed sections.
                    sections.add(PageableVideoSection(resourceProvider.getString(R.string.tv_feed_how_tos), howTosSearchRequest, algoliaDataSource))

                    ListResource.Success(sections)
                }
                .toObservable()
                .startWith(ListResource.Loading())
                .doOnError { current = null }
                .onErrorReturn { ListResource.Error(it) }
                .applySchedulers()
                .replay(1)
                .refCount()
                .toFlowable(BackpressureStrategy.LATEST)
                .also {
                    // The cache and timestamp are set when the stream is built, not when data
                    // arrives, so the one-day window counts from this call.
                    current = it
                    lastLoadTime = systemTimeProvider.currentTimeMillis()
                }

        } else {
            return cached
        }
    }

    /**
     * Categories of the first feed module whose items are all featured searches.
     */
    private fun loadFeedCategories(): Single<List<Category>> =
        ultron.getFeed().map { feed ->
            feed.data.findFeaturedSearchModule()
                ?.content
                ?.mapNotNull { item -> item.featuredSearch?.let(CategoryMapperKt::mapUltronSearchCategory) }
                ?: listOf()
        }

    /**
     * All on an empty content list is true, so a module with an empty but non-null collection also
     * matches.
     */
    private fun List<UltronFeedModule>.findFeaturedSearchModule(): UltronFeedModuleCollection? =
        firstOrNull { module ->
            module.collection?.content?.all { it.featuredSearch != null } == true
        }?.collection

    private fun isCacheExpired() =
        systemTimeProvider.currentTimeMillis() - lastLoadTime > CACHE_DURATION_MILLIS

    fun reportVideoPlayed(video: Video) {
        ultron.recordVideoView(video.id).onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Clear cache and force fresh network request on next call.
     */
    fun invalidateCache() {
        // lastLoadTime is left unchanged; the null current alone forces a reload. Callers already
        // holding the old stream keep it.
        current = null
    }
}
