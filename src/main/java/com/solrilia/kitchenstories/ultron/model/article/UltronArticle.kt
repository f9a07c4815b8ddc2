/*
 * Describes one article as read from JSON, with author, publishing dates, tags and body items as
 * nested models. Properties with a default may be absent from the JSON, and the rest are required.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.PublishingDates
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.model.base.UltronTag
import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter pairs this class with UltronArticleJsonAdapter, whose reflective constructor
 * lookup depends on this exact property order and types.
 */
@JsonClass(generateAdapter = true)
data class UltronArticle(
    val id: String,
    @Json(name = "content_id") val contentId: String,
    val title: String,
    val author: UltronPublicUser,
    val publishing: PublishingDates,
    val url: String,
    val image: UltronImage? = null,
    val subtitle: String = "",
    @Json(name = "user_reactions") val userReactions: UltronArticleUserReactions = UltronArticleUserReactions(),
    val tags: List<UltronTag> = emptyList(),
    val content: List<UltronContentItem> = emptyList()
)
