/*
 * A feed module with a title and content items, both defaulting to empty when absent from JSON.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleContentItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleCollection(
    val title: String = "",
    val content: List<UltronFeedModuleContentItem> = emptyList()
)
