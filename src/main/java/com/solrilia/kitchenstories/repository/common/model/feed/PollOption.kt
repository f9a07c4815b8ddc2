/*
 * One poll answer with id, text and vote count; only image is optional, and it is marked for a
 * Moshi adapter.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOption(
    val id: String,
    val text: String,
    val votes: Int,
    val image: Image? = null
)
