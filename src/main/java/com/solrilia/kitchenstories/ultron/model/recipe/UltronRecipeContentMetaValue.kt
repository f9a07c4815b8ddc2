/*
 * Moshi model wrapping a single url, which defaults to an empty string when absent.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeContentMetaValue(
    @Json(name = "url")
    val url: String = ""
)
