/*
 * Moshi model of one recipe content metadata entry. Every property has a default, so the JSON may
 * leave out any subset of its four keys.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeContentMeta(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "value")
    val value: UltronRecipeContentMetaValue = UltronRecipeContentMetaValue(),
    @Json(name = "campaign")
    val campaign: String = ""
)
