/*
 * Holds one feed entry: a required type, plus an article and a recipe that each default to null
 * when not given.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.solrilia.kitchenstories.ultron.model.article.UltronArticle
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedItemWrapper(
    val type: UltronFeedItemType,
    val article: UltronArticle? = null,
    val recipe: UltronRecipe? = null
)
