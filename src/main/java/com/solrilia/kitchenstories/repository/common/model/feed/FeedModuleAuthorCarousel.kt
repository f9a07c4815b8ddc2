/*
 * Feed module holding a titled list of author items, empty by default.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

data class FeedModuleAuthorCarousel(
    override val title: String = "",
    val authors: List<FeedModuleAuthorItem> = emptyList()
) : FeedModule(title)
