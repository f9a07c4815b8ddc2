/*
 * A tag that Moshi builds from JSON: the key "is_hidden" fills isHidden, and title is an empty
 * string when the key is absent.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronTag(val id: String,
                     val slug: String,
                     val type: String,
                     @Json(name = "is_hidden") val isHidden: Boolean,
                     val title: String = "")
