/*
 * Holds one page of articles with its paging links; either key may be absent and then defaults to
 * empty.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronArticlePage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronArticle> = emptyList()
)
