/*
 * Converts parsed search results into feed models and builds search filter and request values.
 * Recipe results become MiniRecipe and article results become Article, with null partner lists
 * replaced by empty lists. Any other result kind is dropped. All functions are stateless
 * extensions.
 */
package com.solrilia.kitchenstories.repo.search

import com.solrilia.kitchenstories.repo.search.model.SearchIndexType
import com.solrilia.kitchenstories.repo.search.model.SearchRequest
import com.solrilia.kitchenstories.repo.search.model.SearchResultItem
import com.solrilia.kitchenstories.repo.search.model.SearchResultItemArticle
import com.solrilia.kitchenstories.repo.search.model.SearchResultItemRecipe
import com.solrilia.kitchenstories.ultron.model.article.Article
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe
import com.solrilia.kitchenstories.ultron.model.recipe.MiniRecipe
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery

fun List<SearchResultItem>.parseFeedItemList(): List<BaseFeedItem> {
    val ultronFeed = mutableListOf<BaseFeedItem>()

    // Any SearchResultItem subtype other than recipe or article maps to null and is skipped. The
    // remaining items keep their input order, so the feed can be shorter than the input.
    forEach { searchResultItem ->
        val feedItem =
            when (searchResultItem) {
                is SearchResultItemRecipe -> with(searchResultItem) {
                    parseMiniRecipe()
                }
                is SearchResultItemArticle -> with(searchResultItem) {
                    parseArticle()
                }
                else -> null
            }

        feedItem?.let { ultronFeed.add(it) }
    }

    return ultronFeed
}

/**
 * The declared return type is the wider BaseRecipe, although the value built is always a
 * MiniRecipe.
 */
fun SearchResultItemRecipe.parseMiniRecipe(): BaseRecipe =
    MiniRecipe(
        id = id,
        slug = slug,
        contentId = contentId,
        title = title,
        image = image,
        likeCount = likeCount,
        partners = partners.orEmpty(),
        video = video,
        rating = rating,
        ratingCount = ratingCount,
        type = getRecipeType(recipeType),
        preparationTime = preparationTime,
        bakingTime = bakingTime,
        restingTime = restingTime
    )

/**
 * The video is passed as externallyParsedVideo, and absent partners become an empty list, as for
 * recipes.
 */
fun SearchResultItemArticle.parseArticle() =
    Article(
        id = id,
        slug = slug,
        contentId = contentId,
        title = title,
        image = image,
        likeCount = likeCount,
        partners = partners.orEmpty(),
        subtitle = subtitle,
        author = author,
        externallyParsedVideo = video
    )

/**
 * Matches enum constant names exactly. Example: "howto" gives howto, while "HowTo", null or any
 * other string gives RecipeType.unknown.
 */
private fun getRecipeType(recipeTypeName: String?): RecipeType {
    return when (recipeTypeName) {
        RecipeType.recipe.name -> RecipeType.recipe
        RecipeType.howto.name -> RecipeType.howto
        RecipeType.community.name -> RecipeType.community
        else -> RecipeType.unknown
    }
}

fun Tag.getAlgoliaTagFilter(): String {
    // Interpolates the tag's type and slug into a filter string. Example: type diet and slug vegan
    // give "tags.diet.slugs:vegan".
    return "tags.${type}.slugs:$slug"
}

/**
 * Arguments are positional: query, then filters, then the index string converted through
 * SearchIndexType.fromKey.
 */
fun SearchFilterQuery.getSearchRequest() = SearchRequest(
    query, filters, SearchIndexType.fromKey(index)
)
