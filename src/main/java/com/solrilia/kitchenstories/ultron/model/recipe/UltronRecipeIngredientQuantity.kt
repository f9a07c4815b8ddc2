/*
 * The amount and unit of an ingredient; either may be missing from the JSON and then stays null.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeIngredientQuantity(
  val amount: Double? = null,
  val unit: UltronRecipeIngredientUnit? = null
)
