/*
 * Drives video playback inside a RecyclerView from its scroll position and from lifecycle events.
 * register clears earlier state, observes the lifecycle and attaches a scroll listener that pushes
 * events into a subject. The subject is sampled every 250 ms on the main thread into
 * updatePlayback. updatePlayback either pauses everything or hands the presenter the mostly
 * visible video holder nearest the screen center. On resume the check runs again, after layout if
 * needed, and tearDown detaches the listener and disposes the sampled subscription.
 */
package com.solrilia.kitchenstories.feature.common.ui.autoplay

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.VideoAutoPlayPauseScrollListener
import com.solrilia.kitchenstories.feature.common.util.view.getDistanceFromScreenCenter
import com.solrilia.kitchenstories.feature.common.util.view.isMostlyVisible
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.subjects.PublishSubject
import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

class VideoAutoPlayScrollDispatcher(private val viewportOffset: Int = -1) : DefaultLifecycleObserver {
    private var recyclerView: RecyclerView? = null
    private var presenter: VideoAutoPlayPresenterInteractionMethods? = null
    private var scrollListener: VideoAutoPlayPauseScrollListener? = null
    /**
     * Subscription to the sampled stream; disposed and cleared by tearDown.
     */
    private var updateJob: Disposable? = null
    /**
     * Receives one item per scroll callback; only the arrival matters, never the value.
     */
    private val throttledUpdateStream = PublishSubject.create<Any>()

    /**
     * Set when a centered video was handed to the presenter, so pauseAll runs only once after no
     * video qualifies.
     */
    private var videoPlaying = false

    private fun registerVideoAutoPlayScrollListener(): VideoAutoPlayPauseScrollListener {
        val listener = object : VideoAutoPlayPauseScrollListener(false, false, 50f) {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Both state changes and movement feed the subject, so a fling still triggers an
                // update after the scroll settles.
                throttledUpdateStream.onNext(true)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                throttledUpdateStream.onNext(true)
            }
        }
        // If no RecyclerView is set, the listener is returned without being attached.
        recyclerView?.addOnScrollListener(listener)
        return listener
    }

    private fun updatePlayback(allowPlay: Boolean) {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager

        if (manager == null) {
            Timber.d("Video Auto Play is only supported for RecyclerViews having a valid LinearLayoutManager")
        }

        // A missing LinearLayoutManager and a true flag both end in pauseAll. Only the other
        // branch searches for a video.
        if (allowPlay || manager == null) presenter?.pauseAll() else { // Check if a new video was scrolled to center
            // Play the one visible with the actual smallest distance
            val viewHolders = (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition() + 1).mapNotNull {
                val holder = recyclerView?.findViewHolderForAdapterPosition(it) as? VideoAutoPlayHolder
                if (holder?.video != null
                    && holder.view.isMostlyVisible(50, viewportOffset)) {
                    holder
                } else {
                    null
                }
            }
            // minByOrNull yields null when no holder qualified, which falls through to the pause
            // logic below.
            val holderForCenteredVideo = viewHolders
                .minByOrNull { it.view.getDistanceFromScreenCenter(viewportOffset) }// Get distance of view from center of screen
            // Start  centered video
            val videoForCenteredVideo = holderForCenteredVideo?.video
            if (videoForCenteredVideo != null) {
                videoPlaying = true
                presenter?.setVideoMuted(videoForCenteredVideo, true)

                // Returning here keeps videoPlaying true and skips the pause below.
                return
            }


            // Disable videos after scroll finished
            if (videoPlaying) {
                presenter?.pauseAll()
            }
            videoPlaying = false
        }
    }

    /**
     * Register a RecyclerView for video auto play handling.
     * The [lifecycle] is used to re-check playback on resume and to tear down on destroy.
     */
    fun register(recyclerView: RecyclerView, presenter: VideoAutoPlayPresenterInteractionMethods, lifecycle: Lifecycle) {
        // Clean up first
        tearDown()

        lifecycle.addObserver(this)

        this.recyclerView = recyclerView
        this.presenter = presenter
        // Must follow the recyclerView assignment, because the listener is attached through that
        // field.
        scrollListener = registerVideoAutoPlayScrollListener()

        // sample emits only the latest item per 250 ms window, so a burst of scroll callbacks
        // causes at most one update per window. Work is moved to the main thread because it reads
        // views.
        val throttledEvents = throttledUpdateStream
            .sample(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        updateJob = throttledEvents.subscribeBy {
            updatePlayback(scrollListener?.isAutoPlayActive() ?: false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        onLifecycleResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tearDown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        recyclerView?.let { recyclerView ->
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) { // RecyclerView is already laid out
                updatePlayback(scrollListener?.isAutoPlayActive() ?: false)
            } else { // Wait for layout, this is necessary to read first and last visible positions
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed on first call so later layouts do not rerun the check.
                        view.removeOnLayoutChangeListener(this)
                        updatePlayback(scrollListener?.isAutoPlayActive() ?: false)
                    }
                }
                recyclerView.addOnLayoutChangeListener(listener)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun tearDown() {
        // Runs before recyclerView is cleared, since removing the listener needs the view
        // reference.
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        updateJob?.dispose()
        updateJob = null
        recyclerView = null
        scrollListener = null
    }

    companion object
}
