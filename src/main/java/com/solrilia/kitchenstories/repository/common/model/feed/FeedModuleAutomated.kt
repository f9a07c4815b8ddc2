/*
 * Feed module with content items, an optional search request and result tabs; every field has a
 * default, so it can be built with no arguments.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest

data class FeedModuleAutomated(
    override val title: String = "",
    val content: List<FeedModuleContentItem> = emptyList(),
    val search: SearchRequest? = null,
    val tabs: List<SubFeedResultsTabType> = emptyList()
) : FeedModule(title)
