/*
 * Automated feed module holding a title, content items, an optional search request and tab types.
 * Absent fields default to empty values or null.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleAutomated(
    val title: String = "",
    val content: List<UltronFeedModuleContentItem> = emptyList(),
    val search: UltronSearchRequest? = null,
    val tabs: List<UltronSubFeedResultsTabType> = emptyList()
)
