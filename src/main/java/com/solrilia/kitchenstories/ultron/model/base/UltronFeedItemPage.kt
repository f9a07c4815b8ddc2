/*
 * Holds one page of feed items with its page links; both fields have defaults.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedItemPage(
    val links: PageLinks = PageLinks(),
    val data: List<UltronFeedItemWrapper> = emptyList()
)
