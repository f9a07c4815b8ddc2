/*
 * Carousel of author items with a title; either field falls back to empty when absent.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.content.UltronFeedModuleAuthorItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleAuthorCarousel(val title: String = "", val content: List<UltronFeedModuleAuthorItem> = emptyList())
