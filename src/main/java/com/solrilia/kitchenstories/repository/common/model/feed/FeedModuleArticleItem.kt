package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article

/**
 * Feed module entry wrapping an Article. The base class gets the title, the subtitle and the
 * article's image.
 */
data class FeedModuleArticleItem(
    override val title: String,
    override val subtitle: String,
    val article: Article
) : FeedModuleContentItem(title, subtitle, article.image)
