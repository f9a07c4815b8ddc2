/*
 * JSON envelope for a feed module: a required type tag plus four nullable slots. When writing,
 * FeedModuleJsonAdapter fills the slot that matches the tag. When reading, it returns only that
 * slot.
 */
package com.solrilia.kitchenstories.ultron.adapter

import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleAutomated
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleCollection
import com.solrilia.kitchenstories.ultron.model.feed.FeedModulePlayer
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleType
import com.solrilia.kitchenstories.ultron.model.feed.FeedModuleVoting
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleJson(
    val type: FeedModuleType,

    val collection: FeedModuleCollection? = null,
    val automated: FeedModuleAutomated? = null,
    val player: FeedModulePlayer? = null,
    val voting: FeedModuleVoting? = null,
)
