/*
 * Scroll listener that re-runs auto-play selection through updatePlaybackStates after each scroll
 * movement and each scroll state change. It passes itself as the PauseOnScrollListener, so its
 * image-loader pause flag decides whether a new video may start.
 */
package com.solrilia.kitchenstories.feature.common.ui.autoplay

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.extension.updatePlaybackStates
import com.solrilia.kitchenstories.feature.common.glide.PauseOnScrollListener
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayContract.VideoAutoPlayPresenterMethods

class VideoAutoPlayScrollListener(
    pauseOnScroll: Boolean,
    pauseOnFling: Boolean,
    threshold: Float,
    private val presenter: VideoAutoPlayPresenterMethods,
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView? = null
) : PauseOnScrollListener(pauseOnScroll, pauseOnFling, threshold) {

    /**
     * Removes the listener from the list it was made for (VideoAutoPlayHelper's older screens pass
     * it; the others remove it with unregisterVideoAutoPlayScrollListener).
     */
    fun unbind() {
        // When no list was given at construction, as with registerVideoAutoPlayScrollListener,
        // this does nothing.
        recyclerView?.removeOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The superclass handles the event first, before updatePlaybackStates reads the pause
        // flag.
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.updatePlaybackStates(presenter, layoutManager, this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Selection also runs again when scrolling starts or settles, not only when the offset
        // changes.
        recyclerView.updatePlaybackStates(presenter, layoutManager, this)
    }
}
