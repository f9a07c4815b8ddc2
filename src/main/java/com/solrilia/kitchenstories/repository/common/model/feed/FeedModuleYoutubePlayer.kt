/*
 * Feed module for a video identified by remoteId; subtitle is nullable but defaults to empty.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

data class FeedModuleYoutubePlayer(
    override val title: String = "",
    val subtitle: String? = "",
    val remoteId: String = ""
) : FeedModule(title)
