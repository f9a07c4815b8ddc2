/*
 * Describes one ingredient line of a recipe update, read and written by a Moshi-generated adapter
 * that maps snake_case keys onto the fields.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so even an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class UltronUpdateRecipeIngredient(
    val name: String? = null,
    @Json(name = "ingredient_id") val ingredientId: String? = null,
    val amount: Double? = null,
    @Json(name = "unit_id") val unitId: String? = null,
    @Json(name = "additional_information_id") val additionalInformationId: String? = null,
    @Json(name = "characteristic_id") val characteristicId: String? = null
)
