/*
 * One content entry of a feed module: a required type, a title and subtitle that default to empty
 * strings, and an optional recipe, article or search category, the last read from the JSON key
 * featured_search.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.article.UltronArticle
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleContentItem(
    val type: FeedModuleContentType,
    val title: String = "",
    val subtitle: String = "",
    val recipe: UltronRecipe? = null,
    val article: UltronArticle? = null,
    @Json(name = "featured_search") val featuredSearch: UltronSearchCategory? = null)
