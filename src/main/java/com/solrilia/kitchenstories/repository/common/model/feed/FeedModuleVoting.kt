/*
 * Feed module for a poll, marked for a Moshi adapter; poll has no default, so it is required.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleVoting(
    override val title: String = "",
    val poll: Poll
) : FeedModule(title)
