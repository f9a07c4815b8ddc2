/*
 * Loads articles, recipes and videos from the Ultron client as RxJava Singles and converts each
 * response to a domain model. Each Single-returning method follows the same chain: call the
 * client, apply the shared schedulers, log any request error through handleLoggingWithException
 * while still passing it to the subscriber, then map. Recipe mapping reads the metric-unit
 * preference each time a response arrives, so a changed setting affects later loads. How-to videos
 * are exposed through a PageLoader that fetches pages on demand.
 */
package com.solrilia.kitchenstories.service.impl

import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.toDomainModel
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.model.video.toDomainModel
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.common.util.LoadedPageData
import com.solrilia.kitchenstories.repository.common.util.PageLoader
import com.solrilia.kitchenstories.repository.common.util.PageLoaderApi
import com.solrilia.kitchenstories.service.api.ContentRepositoryApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.solrilia.kitchenstories.ultron.util.handleLoggingWithException

import io.reactivex.Single

/**
 * Turns Ultron responses into domain models and logs any failed request before passing the error
 * on to the caller.
 */
class ContentRepository(private val ultron: Ultron, private val preferences: KitchenPreferencesApi) : ContentRepositoryApi {

    /**
     * Because map comes after doOnError, an exception thrown while converting the response reaches
     * the subscriber without being logged here.
     */
    override fun loadArticleById(articleId: String): Single<Article> =
        ultron.articleById(articleId)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load single article by id") }
            .map(UltronArticle::toDomainModel)

    /**
     * The slug lookup returns a page, and only its first entry is used; an empty page makes
     * first() throw NoSuchElementException, which fails the Single.
     */
    override fun loadArticleBySlug(articleSlug: String): Single<Article> =
        ultron.articleBySlug(articleSlug)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load single article by slug") }
            .map { it.data.first().toDomainModel() }

    /**
     * The unit preference is passed to RecipeMapper so quantities are converted to metric or
     * imperial at mapping time.
     */
    override fun loadRecipeById(recipeId: String): Single<Recipe> =
        ultron.recipeById(recipeId)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load single recipe by id") }
            .map { RecipeMapper.toDomainModel(it, preferences.isUnitMetric) }

    override fun loadRecipeBySlug(recipeSlug: String): Single<Recipe> =
        ultron.recipeBySlug(recipeSlug)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load single recipe by slug") }
            .map { RecipeMapper.toDomainModel(it.data.first(), preferences.isUnitMetric) }

    override fun loadRecipeOfTheDay(): Single<Recipe> =
        ultron.recipeOfTheDay()
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load single recipe of the day") }
            .map { RecipeMapper.toDomainModel(it, preferences.isUnitMetric) }

    /**
     * mapNotNull drops any article whose conversion yields null, so the list can be shorter than
     * the page returned.
     */
    override fun loadArticleRecommendations(articleId: String): Single<List<FeedItem>> =
        ultron.articleRecommendations(articleId)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load article recommendations") }
            .map { articlePage -> articlePage.data.mapNotNull(UltronArticle::toDomainModel) }

    /**
     * Unlike articles, every recipe in the page is mapped, so the result has the same size as the
     * page data.
     */
    override fun loadRecipeRecommendations(recipeId: String): Single<List<FeedItem>> =
        ultron.recipeRecommendations(recipeId)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load recipe recommendations") }
            .map { recipePage -> recipePage.data.map { RecipeMapper.toDomainModel(it, preferences.isUnitMetric) }  }

    override fun loadVideoRecommendations(videoId: String): Single<List<Video>> =
        ultron.videoRecommendation(videoId)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load video recommendations") }
            .map { videoPage -> videoPage.data.map(UltronVideo::toDomainModel) }

    override fun loadVideoById(id: String): Single<Video> =
        ultron.loadVideoById(id)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load video for id: $id") }
            .map(UltronVideo::toDomainModel)

    /**
     * Same first-entry rule as the other slug lookups: an empty result page fails the Single.
     */
    override fun loadVideoBySlug(slug: String): Single<Video> =
        ultron.loadVideoBySlug(slug)
            .applySchedulers()
            .doOnError { handleLoggingWithException(it, "could not load video for slug: $slug") }
            .map { it.data.first().toDomainModel() }

    /**
     * PageLoader calls this lambda with a page index for each page it needs.
     */
    override fun loadHowTos(): PageLoaderApi<Video> = PageLoader {
        // The index is shifted by one before the request, so index 0 asks Ultron for page 1 and
        // index 2 for page 3.
        ultron
            .loadVideos("howto", (it + 1))
            .doOnError { handleLoggingWithException(it, "could not load how to videos") }
            .applySchedulers()
            .map {
                // isLastPage is derived only from the next link string of the response, not from
                // the number of videos returned.
                LoadedPageData(
                    pageList = it.data.map(UltronVideo::toDomainModel),
                    isLastPage = it.links.next.isNotEmpty()
                )
            }
    }
}
