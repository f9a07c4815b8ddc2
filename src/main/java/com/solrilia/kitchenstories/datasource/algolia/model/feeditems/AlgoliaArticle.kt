/*
 * An article feed entry decoded from JSON by kotlinx.serialization, one subtype of
 * AlgoliaFeedItem.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPublicUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only image has a default, so its absent key yields null, while any other missing key fails
 * decoding.
 */
@Serializable
data class AlgoliaArticle(
    @SerialName("id")
    val id: String,
    @SerialName("content_id")
    val contentId: String,
    val title: String,
    val image: AlgoliaImage? = null,
    val author: AlgoliaPublicUser,
    val subtitle: String,
    @SerialName("user_reactions")
    val userReactions: AlgoliaUserReactions
) : AlgoliaFeedItem()
