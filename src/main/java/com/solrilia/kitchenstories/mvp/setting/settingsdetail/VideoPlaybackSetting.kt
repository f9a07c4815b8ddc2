/*
 * Lists the video playback choices, each with a fixed integer value, and gives the companion a map
 * from each value to its constant.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

import com.solrilia.kitchenstories.base.util.EnumReverseLookup

enum class VideoPlaybackSetting(val value: Int) {
    VIDEO_PLAYBACK_WIFI_ONLY(0),
    VIDEO_PLAYBACK_WIFI_AND_MOBILE(1),
    VIDEO_PLAYBACK_NEVER(2);

    companion object : EnumReverseLookup<Int, VideoPlaybackSetting>(values().associateBy { it.value })
}
