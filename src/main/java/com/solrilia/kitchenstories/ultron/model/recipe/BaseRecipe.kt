/*
 * Declares the recipe-specific data a feed item adds: its type, preparation and baking times, an
 * optional rating with count, and optional video.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.video.Video

interface BaseRecipe : BaseFeedItem {
    val type: RecipeType
    val preparationTime: Int
    val bakingTime: Int
    val rating: Float?
    val ratingCount: Int
    val video: Video?
}
