/*
 * Declares loading of articles, recipes and videos as Singles, each by id or by slug, plus a
 * recipe of the day. Recommendations by id are feed items for articles and recipes but videos for
 * videos.
 */
package com.solrilia.kitchenstories.service.api

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.PageLoaderApi

import io.reactivex.Single

interface ContentRepositoryApi {

    fun loadArticleById(id: String): Single<Article>

    fun loadArticleBySlug(slug: String): Single<Article>

    fun loadArticleRecommendations(id: String): Single<List<FeedItem>>

    /**
     * Only how-tos return a PageLoaderApi rather than a Single.
     */
    fun loadHowTos(): PageLoaderApi<Video>

    fun loadRecipeById(id: String): Single<Recipe>

    fun loadRecipeBySlug(slug: String): Single<Recipe>

    fun loadRecipeOfTheDay(): Single<Recipe>

    fun loadRecipeRecommendations(id: String): Single<List<FeedItem>>

    fun loadVideoById(id: String): Single<Video>

    fun loadVideoBySlug(slug: String): Single<Video>

    fun loadVideoRecommendations(id: String): Single<List<Video>>
}
