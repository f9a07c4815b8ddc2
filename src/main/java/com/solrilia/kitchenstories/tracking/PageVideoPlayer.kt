/*
 * Tracking event named PAGE_VIDEO_PLAYER whose parameters are the given video's id, content id and
 * title, read once at construction.
 */
package com.solrilia.kitchenstories.tracking

import com.solrilia.kitchenstories.repository.common.model.video.Video

data class PageVideoPlayer(
    val video: Video
): TvTrackEvent(
    eventName = "PAGE_VIDEO_PLAYER",
    parameters = mapOf(
        "VIDEO_ID" to video.id,
        "VIDEO_CONTENT_ID" to video.contentId,
        "VIDEO_TITLE" to video.videoTitle
    )
)
