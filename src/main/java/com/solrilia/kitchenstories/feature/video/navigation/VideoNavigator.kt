/*
 * Starts the video player from a NavigatorMethods implementer. With a transition, it looks up the
 * tile tagged with the video's id inside the empty-state recycler view. Otherwise, or when either
 * lookup fails, it passes null as the shared view.
 */
package com.solrilia.kitchenstories.feature.video.navigation

import androidx.fragment.app.FragmentActivity
import android.view.View

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.video.R
import com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity
import com.solrilia.kitchenstories.repository.common.model.video.Video

interface VideoNavigator : NavigatorMethods {

    fun showVideoPlayer(video: Video, openFrom: String, withTransition: Boolean = false) {
        getActivity()?.apply {
            val view = if (withTransition) {
                findViewById<View?>(R.id.empty_state_recycler_view)?.findViewWithTag<View>(video.id)
            } else {
                null
            }

            // The cast throws if the host activity is not a FragmentActivity.
            VideoPlayerActivity.start(this as FragmentActivity, video, openFrom, view)
        }
    }
}
