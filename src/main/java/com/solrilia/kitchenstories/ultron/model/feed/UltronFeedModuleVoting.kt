/*
 * Pairs a required poll with a title that defaults to an empty string when absent.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import com.solrilia.kitchenstories.ultron.model.feed.voting.UltronPoll
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleVoting(
    val poll: UltronPoll,
    val title: String = ""
)
