/*
 * Holds one recipe entry of a feed, decoded with kotlinx.serialization; keys such as content_id,
 * user_reactions and duration map onto differently named properties.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage
import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaPublicUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only image, durations and tags have defaults, so only they may be absent; any other missing key
 * makes decoding fail.
 */
@Serializable
data class AlgoliaRecipe(
        val id: String,
        @SerialName("content_id")
        val contentId: String,
        val title: String,
        val type: String,
        val image: AlgoliaImage? = null,
        val author: AlgoliaPublicUser,
        @SerialName("user_reactions")
        val userReactions: AlgoliaUserReactions,
        @SerialName("duration")
        val durations: AlgoliaRecipeDurations? = null,
        val tags: List<AlgoliaTag> = listOf()
) : AlgoliaFeedItem()
