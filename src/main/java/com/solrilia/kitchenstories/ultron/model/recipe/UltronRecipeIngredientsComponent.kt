/*
 * Holds one named group of recipe ingredients read from the JSON key list; the name defaults to an
 * empty string.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronRecipeIngredientsComponent(
  @Json(name = "list") public val ingredients: List<UltronRecipeIngredient>,
  public val name: String = ""
)
