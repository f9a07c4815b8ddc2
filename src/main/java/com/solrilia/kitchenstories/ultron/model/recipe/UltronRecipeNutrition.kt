/*
 * Nutrition figures of a recipe as whole numbers, each defaulting to zero when absent.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronRecipeNutrition(
  public val calories: Int = 0,
  public val fat: Int = 0,
  public val protein: Int = 0,
  public val carbohydrate: Int = 0
)
