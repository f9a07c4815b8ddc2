/*
 * Pairs a required video with a subtitle whose default lets the JSON omit it.
 */
package com.solrilia.kitchenstories.ultron.model.article

import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronContentVideo(
        val video: UltronVideo,
        val subtitle: String = ""
)
