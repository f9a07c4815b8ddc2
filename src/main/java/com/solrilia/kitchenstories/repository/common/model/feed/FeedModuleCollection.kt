/*
 * Feed module with content items and a show-more flag that is off by default.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

data class FeedModuleCollection(
    override val title: String = "",
    val content: List<FeedModuleContentItem> = emptyList(),
    val withShowMore: Boolean = false
) : FeedModule(title)
