/*
 * Holds one search category read from JSON, where content_id maps to contentId and an absent
 * search key falls back to UltronSearchRequest().
 */
package com.solrilia.kitchenstories.ultron.model.search

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UltronSearchCategory(
    val id: String,
    @Json(name = "content_id")
    val contentId: String,
    val title: String,
    val image: UltronImage,
    val search: UltronSearchRequest = UltronSearchRequest()
)
