/*
 * Data class for one recipe step; Moshi generates its adapter and maps the annotated snake_case
 * keys, and omitted optional fields take their declared defaults.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUpdateRecipeStep(
    val description: String,
    @Json(name = "image_id") val imageId: String? = null,
    @Json(name = "video_id") val videoId: String? = null,
    @Json(name = "selected_ingredient_indices") val selectedIngredients: List<Int> = listOf(),
    val utensils: List<UltronUpdateRecipeUtensil> = listOf()
)
