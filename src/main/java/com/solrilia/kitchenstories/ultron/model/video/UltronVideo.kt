/*
 * Holds one video entry as read from JSON. Only id, content_id and url are required; every other
 * field falls back to null, an empty value, zero or an unknown type when it is absent.
 */
package com.solrilia.kitchenstories.ultron.model.video

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronVideo(
    val id: String,
    @param:Json(name = "content_id")
    val contentId: String,
    val url: String,
    val publishing: PublishingDates? = null,
    val image: UltronImage? = null,
    val type: UltronVideoType = UltronVideoType.unknown,
    val title: String = "",
    val duration: Int = 0,
    @param:Json(name = "user_reactions")
    val userReactions: UltronVideoUserReactions = UltronVideoUserReactions(),
    val width: Int = 0,
    val height: Int = 0
)
