/*
 * Pairs a feed entry's content_type string with its api_content, which is kept as an undecoded
 * JsonObject.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.feeditems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AlgoliaFeedItemResult(
    @SerialName("content_type")
    val type: String,
    @SerialName("api_content")
    val content: JsonObject
)
