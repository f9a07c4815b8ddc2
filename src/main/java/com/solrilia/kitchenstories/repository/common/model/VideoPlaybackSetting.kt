/*
 * Each playback setting carries an explicit integer that the companion maps back to its entry, so
 * values must stay unique or the last duplicate wins.
 */
package com.solrilia.kitchenstories.repository.common.model

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class VideoPlaybackSetting(val value: Int) {
    VIDEO_PLAYBACK_WIFI_ONLY(0), VIDEO_PLAYBACK_WIFI_AND_MOBILE(1), VIDEO_PLAYBACK_NEVER(2);

    companion object : EnumReverseLookup<Int, VideoPlaybackSetting>(values().associateBy({ it.value }, { it }))
}
