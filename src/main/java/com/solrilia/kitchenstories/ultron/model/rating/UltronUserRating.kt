/*
 * Moshi model of a user's numeric rating, optionally tied to a feed item.
 */
package com.solrilia.kitchenstories.ultron.model.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronUserRating(
    val rating: Float,
    @Json(name = "feed_item")
    val feedItem: String?=null
)
