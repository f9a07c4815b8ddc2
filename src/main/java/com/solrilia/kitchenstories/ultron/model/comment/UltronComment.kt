/*
 * A comment as Moshi reads it. The id, location, author and creation date are required. Text,
 * counts, images and replies fall back to empty or zero when their keys are absent. Replies nest
 * as lists of UltronComment, and parent and feedItem stay null unless present.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The JSON key "comment" fills translatedComment, while "original_comment" fills originalComment.
 */
@JsonClass(generateAdapter = true)
data class UltronComment(
        val id: String,
        @Json(name = "original_location") val originalLocation: String,
        val author: UltronPublicUser,
        val created: Date,
        @Json(name = "original_language_code") val originalLanguage: String = "",
        @Json(name = "original_comment") val originalComment: String = "",
        @Json(name = "comment") val translatedComment: String = "",
        @Json(name = "like_count") val likeCount: Int = 0,
        @Json(name = "reply_count") val replyCount: Int = 0,
        val images: List<UltronCommentImage> = emptyList(),
        @Json(name = "recent_answers") val recentAnswers: List<UltronComment> = emptyList(),
        val parent: String? = null,
        @Json(name = "feed_item") val feedItem: UltronFeedItemWrapper? = null
)
