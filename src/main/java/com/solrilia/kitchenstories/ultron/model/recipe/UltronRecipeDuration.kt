/*
 * Recipe timing in three parts, each set to 0 when its key is missing from the JSON.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeDuration(
  val preparation: Int = 0,
  val baking: Int = 0,
  val resting: Int = 0
)
