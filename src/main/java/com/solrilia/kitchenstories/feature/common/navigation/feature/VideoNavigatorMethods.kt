/*
 * Declares the call that plays a video with a title, with an ad-video flag that defaults to false.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.ultron.model.video.Video

interface VideoNavigatorMethods {
    fun showVideoPlayer(video: Video, title: String, isAdVideo: Boolean = false)
}
