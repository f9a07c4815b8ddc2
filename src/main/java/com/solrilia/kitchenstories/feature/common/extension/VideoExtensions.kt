/*
 * Builds a one-line video summary: a minutes-and-seconds duration and a formatted view count, each
 * followed by its localized label.
 */
package com.solrilia.kitchenstories.feature.common.extension

import android.content.res.Resources
import com.solrilia.kitchenstories.base.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.repository.common.model.video.Video

fun Video.formatVideoInformation(resources: Resources): String {
    // duration is scaled by 1000L before formatting, so 90 becomes 90000.
    return String.format(
        "%s %s ‧ %s %s",
        NumberHelper.formatMinutesSeconds(duration * 1000L),
        resources.getString(R.string.minutes_abbreviation),
        NumberHelper.formatCount(viewCount),
        resources.getString(R.string.video_views)
    )
}
