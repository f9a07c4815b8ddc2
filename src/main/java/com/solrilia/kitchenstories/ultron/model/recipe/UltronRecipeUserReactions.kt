/*
 * Holds a recipe's rating, its rating, like, comment and image counts, and a list of images. The
 * count fields map to snake_case JSON names, and every field defaults to zero or empty when
 * absent.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronRecipeUserReactions(
    val rating: Float = 0f,
    @Json(name = "rating_count") val ratingCount: Int = 0,
    @Json(name = "like_count") val likeCount: Int = 0,
    @Json(name = "comments_count") val commentsCount: Int = 0,
    @Json(name = "images_count") val imagesCount: Int = 0,
    val images: List<UltronCommentImage> = emptyList()
)
