/*
 * An outgoing feed link, with title and link defaulting to empty and an optional image.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleOutgoingLink(
    val title: String = "",
    val link: String = "",
    val image: UltronImage? = null
)
