/*
 * Runs Algolia searches for utensils, feed items, ingredients, categories and recipe videos, each
 * limited to the user's current language, and returns the results as RxJava Singles. Each method
 * picks an index from the provider, adds the language clause to the caller's filter string, builds
 * a Query, then wraps the search in rxSingle. The search and hit decoding run on the default
 * dispatcher, while the Single itself starts on the main-immediate dispatcher. The index lookup
 * and the locale read happen when a method is called, but the search only runs once the Single is
 * subscribed.
 */
package com.solrilia.kitchenstories.datasource.algolia

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemResult
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredient
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredientPage
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage
import com.solrilia.kitchenstories.datasource.algolia.model.video.AlgoliaVideoPage
import com.solrilia.kitchenstories.datasource.common.AlgoliaPreferencesApi
import com.algolia.search.model.Attribute
import com.algolia.search.model.search.Query
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single

class AlgoliaDataSource(
    private val algoliaIndexProvider: AlgoliaIndexProviderApi,
    private val preferences: AlgoliaPreferencesApi,
    private val dispatcherProvider: DispatcherProvider,
) : AlgoliaDataSourceApi {

    /**
     * Joins the caller's filter and the language clause with AND, so a hit must match both. An
     * empty filter gives just the language clause and no dangling "AND": "a:b" becomes "a:b AND
     * language:<locale code>", while "" becomes "language:<locale code>".
     */
    private fun appendLanguageFilter(filters: String): String {
        return if (filters.isEmpty()) languageFilter() else "$filters AND ${languageFilter()}"
    }

    /**
     * Reads the locale each time it is called, so a locale change affects only queries built after
     * it.
     */
    private fun languageFilter() = "language:${preferences.locale.code}"

    override fun searchForUtensils(
        query: String,
        filters: String,
        hitsPerPage: Int,
        page: Int,
    ): Single<AlgoliaUtensilPage> {
        val index = algoliaIndexProvider.indexFor(SearchIndexType.UTENSILS)
        val filtersWithLanguage = appendLanguageFilter(filters)
        val searchQuery = Query(query, filters = filtersWithLanguage, page = page, hitsPerPage = hitsPerPage)
        // withContext moves the suspend search off the main-immediate dispatcher onto the default
        // one, and its result comes back to rxSingle's context to be emitted.
        return rxSingle(dispatcherProvider.mainImmediateDispatcher) {
            withContext(dispatcherProvider.defaultDispatcher) {
                return@withContext index.searchForUtensils(searchQuery)
            }
        }
    }

    override fun searchForFeedItems(
        index: SearchIndexType,
        query: String,
        filters: String,
        hitsPerPage: Int,
        page: Int,
    ): Single<AlgoliaFeedItemPage> {
        val algoliaIndex = algoliaIndexProvider.indexFor(index)
        val filtersWithLanguage = appendLanguageFilter(filters)

        // Unlike the other queries, this one sets attributesToRetrieve, so each hit carries only
        // the fields listed in the companion object, and parsing has only those fields to work
        // with.
        val searchQuery = Query(
            query = query,
            filters = filtersWithLanguage,
            page = page,
            hitsPerPage = hitsPerPage,
            attributesToRetrieve = attributes,
        )

        return rxSingle(dispatcherProvider.mainImmediateDispatcher) {
            withContext(dispatcherProvider.defaultDispatcher) {
                val search = algoliaIndex.search(searchQuery)
                // Hits are first decoded as AlgoliaFeedItemResult and then turned into feed items
                // by parseFeedItems, while the paging totals are copied straight from the
                // response.
                return@withContext AlgoliaFeedItemPage(
                    AlgoliaParsingExtensionsKt.parseFeedItems(AlgoliaParsingExtensionsKt.deserializeHits(search.hits, AlgoliaFeedItemResult.serializer())),
                    search.nbHits,
                    search.page,
                    search.nbPages
                )
            }
        }
    }

    override fun searchForIngredients(
        query: String,
        filters: String,
        hitsPerPage: Int,
        page: Int,
    ): Single<AlgoliaIngredientPage> {
        val index = algoliaIndexProvider.indexFor(SearchIndexType.INGREDIENTS)
        val filtersWithLanguage = appendLanguageFilter(filters)
        val searchQuery = Query(query, filters = filtersWithLanguage, page = page, hitsPerPage = hitsPerPage)
        return rxSingle(dispatcherProvider.mainImmediateDispatcher) {
            withContext(dispatcherProvider.defaultDispatcher) {
                val search = index.search(searchQuery)
                // Ingredient hits are decoded straight into AlgoliaIngredient with no further
                // mapping, and the paging numbers come from the same response.
                return@withContext AlgoliaIngredientPage(
                    AlgoliaParsingExtensionsKt.deserializeHits(search.hits, AlgoliaIngredient.serializer()),
                    search.page,
                    search.nbHits,
                    search.nbPages
                )
            }
        }
    }

    /**
     * No page is passed, so only the first page of hits is returned, and the language clause is
     * the only filter, since callers cannot add their own.
     */
    override fun searchForCategories(query: String, hitsPerPage: Int): Single<List<AlgoliaCategory>> {
        val categoriesIndex = algoliaIndexProvider.indexFor(SearchIndexType.CATEGORIES)
        val searchQuery = Query(query, filters = languageFilter(), hitsPerPage = hitsPerPage)

        return rxSingle(dispatcherProvider.mainImmediateDispatcher) {
            withContext(dispatcherProvider.defaultDispatcher) {
                val categories = categoriesIndex.search(searchQuery)
                return@withContext AlgoliaParsingExtensionsKt.deserializeHits(categories.hits, AlgoliaCategory.serializer())
            }
        }
    }

    override fun searchForRecipeVideos(
        query: String,
        filters: String,
        index: SearchIndexType,
        hitsPerPage: Int,
        page: Int,
    ): Single<AlgoliaVideoPage> {
        // The caller chooses the index here, and decoding is left to the searchForRecipeVideos
        // extension on the index wrapper.
        val algoliaIndex = algoliaIndexProvider.indexFor(index)
        val filtersWithLanguage = appendLanguageFilter(filters)
        val searchQuery = Query(query, filters = filtersWithLanguage, page = page, hitsPerPage = hitsPerPage)
        return rxSingle(dispatcherProvider.mainImmediateDispatcher) {
            withContext(dispatcherProvider.defaultDispatcher) {
                return@withContext algoliaIndex.searchForRecipeVideos(searchQuery)
            }
        }
    }

    companion object {
        // Fields requested for feed item hits
        private val attributes = listOf(
            Attribute("content_type"),
            Attribute("api_content.id"),
            Attribute("api_content.content_id"),
            Attribute("api_content.title"),
            Attribute("api_content.image"),
            Attribute("api_content.author"),
            Attribute("api_content.user_reactions.like_count"),
            Attribute("api_content.duration"),
            Attribute("api_content.type"),
            Attribute("api_content.tags"),
            Attribute("api_content.subtitle"),
        )
    }
}
