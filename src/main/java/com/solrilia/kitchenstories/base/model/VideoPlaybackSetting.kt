/*
 * Lists three video playback choices, each tied to a fixed integer value.
 */
package com.solrilia.kitchenstories.base.model

import com.solrilia.kitchenstories.base.util.EnumReverseLookup

enum class VideoPlaybackSetting(val value: Int) {
    VIDEO_PLAYBACK_WIFI_ONLY(0),
    VIDEO_PLAYBACK_WIFI_AND_MOBILE(1),
    VIDEO_PLAYBACK_NEVER(2);

    /**
     * associateBy maps each integer to its constant, e.g. 1 to VIDEO_PLAYBACK_WIFI_AND_MOBILE, and
     * passes that map to EnumReverseLookup.
     */
    companion object : EnumReverseLookup<Int, VideoPlaybackSetting>(values().associateBy(VideoPlaybackSetting::value))
}
