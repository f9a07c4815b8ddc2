/*
 * Ingredient measuring unit bound to JSON through a Moshi-generated adapter; two snake_case keys
 * map to renamed properties, and a missing featured_order becomes Int.MAX_VALUE.
 */
package com.solrilia.kitchenstories.ultron.model.ingredient

import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronIngredientUnit(
    val id: String,
    val name: RemotePluralizableName,
    val type: UltronIngredientUnitType,
    @Json(name = "ingredient_pluralizable") val isIngredientPluralizable: Boolean,
    @Json(name = "featured_order") val featuredOrder: Int = Int.MAX_VALUE
)
