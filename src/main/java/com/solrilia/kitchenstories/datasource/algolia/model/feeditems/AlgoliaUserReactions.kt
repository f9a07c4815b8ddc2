/*
 * Holds a like count, read from the JSON key like_count, as a serializable model.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaUserReactions(
    @SerialName(value = "like_count")
    val likeCount: Int
)
