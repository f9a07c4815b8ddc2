/*
 * Tracking event NOTIFICATION_VIDEO_FINISHED reporting a video's id, content id and title, the
 * seconds watched, and the share watched as a whole percent.
 */
package com.solrilia.kitchenstories.tracking

import com.solrilia.kitchenstories.repository.common.model.video.Video
import kotlin.math.roundToInt

/**
 * A duration of zero or less gives 0 percent instead of dividing by zero; with duration 30 and 20
 * seconds watched, 66.67 rounds to 67.
 */
data class VideoFinished (
    val video: Video,
    val secondsWatched: Int
): TvTrackEvent(
    eventName = "NOTIFICATION_VIDEO_FINISHED",
    parameters = mapOf(
        "VIDEO_ID" to video.id,
        "VIDEO_CONTENT_ID" to video.contentId,
        "VIDEO_TITLE" to video.videoTitle,
        // share of the video watched, rounded to whole percent
        "PERCENT" to
                (if(video.duration.toFloat() > 0)
                    secondsWatched / video.duration.toFloat() * 100F
                else 0F).roundToInt(),
        "SECONDS" to secondsWatched
    )
)
