/*
 * Comment body sent under the JSON name original_comment, optionally tied to a feed item or a
 * parent comment.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentUploadData(
    @Json(name = "original_comment") val commentText: String,
    @Json(name = "feed_item") val feedItemId: String? = null,
    @Json(name = "parent") val parentCommentId: String? = null
)
