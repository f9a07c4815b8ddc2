/*
 * Moshi model of a recipe read from JSON, grouping its author, publishing dates, image, timing,
 * servings, nutrition, utensils, ingredients, steps, videos, tags and content metadata. The first
 * eight properties have no defaults, so the input must supply them. Every other property falls
 * back to null, an empty string or an empty list when its key is absent.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.base.UltronTag
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json annotations map snake-case keys such as content_id, user_reactions, chefs_note,
 * howto_videos and content_meta onto camel-case properties.
 */
@JsonClass(generateAdapter = true)
data class UltronRecipe(
    val id: String,
    @Json(name = "content_id")
    val contentId: String,
    val title: String,
    val author: UltronPublicUser,
    val url: String,
    val type: RecipeType,
    val publishing: PublishingDates,
    @Json(name = "user_reactions")
    val userReactions: UltronRecipeUserReactions = UltronRecipeUserReactions(),
    val image: UltronImage? = null,
    @Json(name = "chefs_note")
    val chefsNote: String = "",
    val difficulty: Difficulty?=null,
    val duration: UltronRecipeDuration?=null,
    val servings: UltronRecipeServings?=null,
    val nutrition: UltronRecipeNutrition?=null,
    val utensils: List<UltronRecipeUtensil> = emptyList(),
    val ingredients: List<UltronRecipeIngredientsComponent> = emptyList(),
    val steps: List<UltronRecipeStep> = emptyList(),
    val video: UltronVideo? = null,
    @Json(name = "howto_videos")
    val howToVideos: List<UltronVideo> = emptyList(),
    val tags: List<UltronTag> = emptyList(),
    @Json(name = "content_meta")
    val contentMeta: List<UltronRecipeContentMeta> = emptyList()
)
