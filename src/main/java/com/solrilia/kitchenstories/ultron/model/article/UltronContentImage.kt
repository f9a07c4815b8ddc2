/*
 * Holds an image entry that needs an image, with a subtitle that defaults to empty and an optional
 * link.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronContentImage(
    val image: UltronImage,
    val subtitle: String = "",
    val link: String? = null
)
