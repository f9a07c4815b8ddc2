/*
 * Holds one page of comments with its paging links. Both properties have defaults (PageLinks() and
 * an empty list), so either may be absent from the JSON.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronCommentPage(
        override val links: PageLinks = PageLinks(),
        override val data: List<UltronComment> = listOf()
) : Page<UltronComment>
