/*
 * Holds a title, a subtitle and a remoteId keyed "remote_id", each defaulting to an empty string.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleYoutubePlayer(
    val title: String = "",
    val subtitle: String = "",
    @Json(name = "remote_id") val remoteId: String = ""
)
