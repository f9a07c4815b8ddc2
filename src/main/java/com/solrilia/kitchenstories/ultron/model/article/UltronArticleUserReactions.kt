/*
 * Holds reaction counts read from snake_case JSON keys, and any missing key becomes zero.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "images_count" maps to commentImagesCount.
 */
@JsonClass(generateAdapter = true)
data class UltronArticleUserReactions(
    @Json(name = "comments_count") val commentsCount: Int = 0,
    @Json(name = "images_count") val commentImagesCount: Int = 0,
    @Json(name = "like_count") val likeCount: Int = 0
)
