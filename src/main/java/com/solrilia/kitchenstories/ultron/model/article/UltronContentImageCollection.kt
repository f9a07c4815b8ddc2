/*
 * Wraps a list of content images; a missing key yields an empty list.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronContentImageCollection(
    val images: List<UltronContentImage> = emptyList()
)
