/*
 * An ingredient amount in two systems: metric is required, while imperial is optional and null
 * when missing from the JSON.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeIngredientMeasurement(
  val metric: UltronRecipeIngredientQuantity,
  val imperial: UltronRecipeIngredientQuantity? = null
)
