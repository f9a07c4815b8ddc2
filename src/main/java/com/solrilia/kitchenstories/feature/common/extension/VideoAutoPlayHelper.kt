/*
 * Drives video auto-play in a RecyclerView by choosing which tile's video plays from how much of
 * each tile is on screen. Selection goes through updatePlaybackStates, which
 * VideoAutoPlayScrollListener calls on scroll events and onPostResumeAutoPlay calls once after a
 * layout pass. updatePlaybackStates first stops the presenter's current video if its tile is no
 * longer mostly visible. It then walks the visible holders and reports to the presenter which one
 * should play. The presenter holds the playing video; these functions only read it and report
 * visibility through updatePlaybackState.
 */
package com.solrilia.kitchenstories.feature.common.extension

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrilia.kitchenstories.feature.common.glide.PauseOnScrollListener
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayContract.VideoAutoPlayPresenterMethods
import com.solrilia.kitchenstories.feature.common.ui.autoplay.BaseVideoAutoPlayHolder
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollListener
import com.solrilia.kitchenstories.feature.common.util.view.isMostlyVisible
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView

fun RecyclerView.registerVideoAutoPlayScrollListener(presenter: VideoAutoPlayPresenterMethods, layoutManager: LinearLayoutManager): VideoAutoPlayScrollListener {
    // Pausing on scroll and on fling is off, and the threshold is 50f. The listener is returned so
    // the caller can keep it and later pass it to unregisterVideoAutoPlayScrollListener.
    val scrollListener = VideoAutoPlayScrollListener(false, false, 50f, presenter, layoutManager)
    addOnScrollListener(scrollListener)
    return scrollListener
}

fun RecyclerView.unregisterVideoAutoPlayScrollListener(listener: VideoAutoPlayScrollListener?): VideoAutoPlayScrollListener? {
    listener?.let { removeOnScrollListener(it) }
    // Always returns null, so the caller can write field = unregister(field) and drop its
    // reference in one step. A null listener is ignored.
    return null
}

fun EmptyStateRecyclerView.onPostResumeAutoPlay(presenter: VideoAutoPlayPresenterMethods, layoutManager: LinearLayoutManager?, scrollListener: PauseOnScrollListener?) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes this run only on the next layout pass, after item views
            // have real positions and sizes.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            recyclerView.updatePlaybackStates(presenter, layoutManager, scrollListener)
        }
    })
}

fun RecyclerView.updatePlaybackStates(presenter: VideoAutoPlayPresenterMethods, layoutManager: LinearLayoutManager?, scrollListener: PauseOnScrollListener?) {
    disableCurrentlyPlayingVideoIfNotVisible(this, presenter)
    // A null scrollListener counts as not paused. With a null layoutManager, or with no automatic
    // player, only the stopping step above runs.
    if (scrollListener?.mIsImageLoaderPaused != true && layoutManager != null && presenter.hasAutomaticPlayer()) {
        updatePlaybackForVisibleHolder(this, layoutManager, presenter)
    }
}

fun disableCurrentlyPlayingVideoIfNotVisible(view: RecyclerView, methods: VideoAutoPlayPresenterMethods) {
    val currentlyPlayingVideo = methods.getCurrentlyPlayingVideo()
    if (currentlyPlayingVideo != null) {
        // This tag matches the tag that BaseVideoAutoPlayHolder.bindVideoTile puts on its player
        // view, which is the video id. If no attached view carries it, nothing is stopped.
        val previouslyPlayingView = view.findViewWithTag<View>(currentlyPlayingVideo.id)
        if (previouslyPlayingView != null) {
            val shownOnScreen = previouslyPlayingView.isMostlyVisible(50)
            if (!shownOnScreen) {
                methods.updatePlaybackState(currentlyPlayingVideo, false)
            }
        }
    }
}

// Walks the visible holders from bottom to top and stops at the first video shown on screen
fun updatePlaybackForVisibleHolder(view: RecyclerView, layoutManager: LinearLayoutManager?, methods: VideoAutoPlayPresenterMethods) {
    layoutManager?.let {
        val firstAdapterPosition = layoutManager.findFirstVisibleItemPosition()
        // The +1 also checks one position past the last visible item. Example: visible items 3 to
        // 5 scan 6, 5, 4, 3. If 5 is mostly visible, 6 gets false, 5 gets true and the scan ends,
        // leaving 4 and 3 untouched. Positions without a laid-out BaseVideoAutoPlayHolder are
        // skipped.
        val lastAdapterPosition = layoutManager.findLastVisibleItemPosition() + 1
        for (position in lastAdapterPosition downTo firstAdapterPosition) {
            val viewHolder = view.findViewHolderForAdapterPosition(position) as? BaseVideoAutoPlayHolder
            viewHolder?.also {
                val shownOnScreen = it.itemView.isMostlyVisible(50)
                methods.updatePlaybackState(
                    it.video,
                    shownOnScreen
                )
                if (shownOnScreen) {
                    return
                }
            }
        }
    }
}
