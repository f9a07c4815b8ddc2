/*
 * Holds one utensil in a recipe-step update. Every field is nullable and defaults to null, and the
 * @Json names map properties to snake_case keys.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUpdateRecipeUtensil(

  val name: String? = null,
  @Json(name = "utensil_id") val utensilId: String? = null,
  val amount: Int? = null,
  @Json(name = "utensil_size_id") val utensilSizeId: String? = null,
  @Json(name = "additional_information_id") val additionalInformationId: String? = null,
  @Json(name = "characteristic_id") val characteristicId: String? = null

)
