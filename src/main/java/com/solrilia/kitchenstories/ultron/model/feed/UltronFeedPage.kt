/*
 * Represents one feed page: its modules plus page links, defaulting to empty PageLinks and an
 * empty list.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedPage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronFeedModule> = emptyList())
