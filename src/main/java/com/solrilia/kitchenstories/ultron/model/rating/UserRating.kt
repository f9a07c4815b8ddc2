/*
 * Holds a rating value, an optional string read from the "feed_item" key, and an optional list of
 * error messages.
 */
package com.solrilia.kitchenstories.ultron.model.rating

import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRating(
        val rating: Float,
        @Json(name = "feed_item")
        val feedItem: String? = null,
        override val errors: List<String>? = null
) : UltronError {
    companion object
}
