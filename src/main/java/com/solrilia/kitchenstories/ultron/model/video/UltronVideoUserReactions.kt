/*
 * A Moshi-mapped holder for a video's view count, defaulting to 0.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronVideoUserReactions(
    @Json(name = "view_count") val viewCount: Int = 0
)
