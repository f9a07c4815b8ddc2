/*
 * Video playback choices: Wi-Fi only, Wi-Fi and mobile, or never, each tied to a fixed Int value.
 */
package com.solrilia.kitchenstories.datasource.preferences

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class VideoPlaybackSetting(val value: Int) {
    VIDEO_PLAYBACK_WIFI_ONLY(0), VIDEO_PLAYBACK_WIFI_AND_MOBILE(1), VIDEO_PLAYBACK_NEVER(2);

    /**
     * associateBy builds a map keyed by value, for example 1 to VIDEO_PLAYBACK_WIFI_AND_MOBILE,
     * and hands it to the companion.
     */
    companion object : EnumReverseLookup<Int, VideoPlaybackSetting>(
        values().associateBy { it.value }
    )
}
