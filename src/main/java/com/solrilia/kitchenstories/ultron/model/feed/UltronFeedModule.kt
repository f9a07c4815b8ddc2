/*
 * Describes one feed module with a required type and optional payloads, one per module kind, each
 * null unless present. Moshi generates the adapter.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModule(
    val type: FeedModuleType,
    val collection: UltronFeedModuleCollection? = null,
    val automated: UltronFeedModuleAutomated? = null,
    val player: UltronFeedModulePlayer? = null,
    val voting: UltronFeedModuleVoting? = null,
    val author_carousel: UltronFeedModuleAuthorCarousel? = null,
    val link_module: UltronFeedModuleOutgoingLink? = null,
    val youtube_video_player: UltronFeedModuleYoutubePlayer? = null
)
