/*
 * Converts between FeedModuleContentItem subtypes and the flat FeedModuleContentItemJson shape so
 * that Moshi can read and write polymorphic feed content. Moshi parses the JSON into
 * FeedModuleContentItemJson first and then calls fromJson here. On writing, toJson runs first and
 * its result is serialized. This class only maps between types; field-level reading and writing
 * happen in the JSON adapter for the flat shape.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleArticleItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentType
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleFeaturedSearchItem
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleRecipeItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FeedModuleContentItemJsonAdapter {
    /**
     * Each known subtype becomes an object whose tag names it and whose matching payload is set,
     * with the other payloads left at their null defaults; null and unlisted subtypes give null.
     */
    @ToJson fun toJson(item: FeedModuleContentItem?): FeedModuleContentItemJson? = when (item) {
        is FeedModuleRecipeItem -> FeedModuleContentItemJson(
            type = FeedModuleContentType.recipe,
            recipe = item.recipe,
            title = item.title,
            subtitle = item.subtitle,
        )
        is FeedModuleArticleItem -> FeedModuleContentItemJson(
            type = FeedModuleContentType.article,
            article = item.article,
            title = item.title,
            subtitle = item.subtitle,
        )
        is FeedModuleFeaturedSearchItem -> FeedModuleContentItemJson(
            type = FeedModuleContentType.featured_search,
            featuredSearch = item.featuredSearch,
            title = item.title,
            subtitle = item.subtitle,
        )
        else -> null
    }

    /**
     * The type tag picks the one payload to read, and any other payload in the JSON is ignored; if
     * the tagged payload is absent, the item becomes null instead of being built without it.
     */
    @FromJson fun fromJson(json: FeedModuleContentItemJson?): FeedModuleContentItem? = when {
        json == null -> null
        else -> when (json.type) {
            // FieldHelper.ifEmptyReturn receives the JSON title together with the payload's own
            // title, while the subtitle is copied from the JSON unchanged.
            FeedModuleContentType.recipe -> json.recipe?.let { recipe ->
                FeedModuleRecipeItem(
                    title = FieldHelper.ifEmptyReturn(json.title, recipe.title),
                    subtitle = json.subtitle,
                    recipe = recipe
                )
            }
            FeedModuleContentType.article -> json.article?.let { article ->
                FeedModuleArticleItem(
                    title = FieldHelper.ifEmptyReturn(json.title, article.title),
                    subtitle = json.subtitle,
                    article = article
                )
            }
            FeedModuleContentType.featured_search -> json.featuredSearch?.let { featuredSearch ->
                FeedModuleFeaturedSearchItem(
                    title = FieldHelper.ifEmptyReturn(json.title, featuredSearch.title),
                    subtitle = json.subtitle,
                    featuredSearch = featuredSearch
                )
            }
            else -> null
        }
    }
}
