/*
 * Flat JSON shape for one feed content item: a required type tag, a title and subtitle that
 * default to empty, and nullable recipe, article and featured-search payloads.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.article.Article
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentType
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe
import com.solrilia.kitchenstories.ultron.model.search.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleContentItemJson(
    val type: FeedModuleContentType,
    val title: String = "",
    val subtitle: String = "",
    val recipe: Recipe? = null,
    val article: Article? = null,
    @Json(name = "featured_search") val featuredSearch: Category? = null,
)
