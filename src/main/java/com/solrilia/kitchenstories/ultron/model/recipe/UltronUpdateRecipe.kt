/*
 * Describes the body of a recipe update that a Moshi-generated adapter reads and writes, mapping
 * snake_case JSON keys such as preparation_time and tags onto the Kotlin fields.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only title, difficulty and servings have no defaults, so they must be present. Missing optional
 * keys parse to null, zero times, empty lists or an empty note.
 */
@JsonClass(generateAdapter = true)
data class UltronUpdateRecipe(
    // Minimum required data
    val title: String,
    val difficulty: Difficulty,
    val servings: UltronRecipeServings,
    // Optional data
    @Json(name = "image_id") val imageId: String? = null,
    @Json(name = "preparation_time") val preparation: Int = 0,
    @Json(name = "baking_time") val baking: Int = 0,
    @Json(name = "resting_time") val resting: Int = 0,
    val ingredients: List<UltronUpdateRecipeIngredient> = listOf(),
    val steps: List<UltronUpdateRecipeStep> = listOf(),
    @Json(name = "chefs_note") val chefsNote: String = "",
    @Json(name = "tags") val tagIds: List<String> = listOf()
)
