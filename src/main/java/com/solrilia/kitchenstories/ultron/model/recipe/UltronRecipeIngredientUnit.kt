/*
 * A unit of measure for an ingredient. The ingredient_pluralizable JSON flag maps to
 * usePluralIngredientName and is false when missing. id falls back to an empty string.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeIngredientUnit(
  val name: RemotePluralizableName,
  val id: String = "",
  @Json(name = "ingredient_pluralizable")
  val usePluralIngredientName: Boolean = false
)
