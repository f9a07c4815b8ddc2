/*
 * Holds one poll choice with its vote count; Moshi generates its adapter, and image defaults to
 * null.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronPollOption(
    val id: String,
    val text: String,
    val votes: Int,
    val image: UltronImage? = null
)
