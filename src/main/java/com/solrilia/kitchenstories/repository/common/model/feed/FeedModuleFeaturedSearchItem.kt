package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.search.Category

/**
 * Feed module entry for a featured search Category. The base class gets the title, the subtitle
 * and the category's image.
 */
data class FeedModuleFeaturedSearchItem(
    override val title: String,
    override val subtitle: String,
    val featuredSearch: Category
) : FeedModuleContentItem(title, subtitle, featuredSearch.image)
