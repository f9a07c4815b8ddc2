/*
 * Image data with a required URL; id, source, width and height have defaults.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronImage(
    val url: String,
    val id: String = "",
    val source: String = "",
    val width: Int = 0,
    val height: Int = 0
)
