/*
 * Pairs one list of feed items with the PageLinks of that page.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem

import com.solrilia.kitchenstories.ultron.model.base.PageLinks

data class FeedItemPage(
    val links: PageLinks,
    val data: List<FeedItem>
)
