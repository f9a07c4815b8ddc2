/*
 * Gives each video playback choice an integer code from 0 to 2.
 */
package com.solrilia.kitchenstories.repository.common.model.settings

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class VideoPlaybackSetting(val code: Int) {
    VIDEO_PLAYBACK_WIFI_ONLY(0),
    VIDEO_PLAYBACK_WIFI_AND_MOBILE(1),
    VIDEO_PLAYBACK_NEVER(2);

    /**
     * The companion is built from a map keyed by code, and associateBy keeps only the last
     * constant for a repeated code.
     */
    companion object : EnumReverseLookup<Int, VideoPlaybackSetting>(VideoPlaybackSetting.values().associateBy { it.code })
}
