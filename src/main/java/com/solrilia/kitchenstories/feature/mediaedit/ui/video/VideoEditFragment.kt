/*
 * Runs a screen for trimming a video and picking its thumbnail. It reads a video Uri from the
 * fragment arguments, loads it into the timeline view and into an ExoPlayer drawn on a texture
 * view, and passes seek bar, thumbnail picker, tab and toolbar events to the presenter. The
 * presenter replies through the ViewMethods callbacks, mainly showViewModel, which switches
 * between the trim and thumbnail layouts and records the mode in trimSelected. The player is
 * created in onViewCreated and released when the view binding is destroyed, while its listeners
 * are attached in onStart and removed in onStop. During playback an Rx interval polls the player
 * position to move a progress marker.
 */
package com.solrilia.kitchenstories.feature.mediaedit.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.mediaedit.R
import com.solrilia.kitchenstories.feature.mediaedit.databinding.FragmentVideoEditBinding
import com.solrilia.kitchenstories.feature.mediaedit.model.ThumbType
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.PresenterMethods
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditPresenter
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditTab
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoEditViewModel
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoThumbnailViewModel
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.VideoTrimViewModel
import com.solrilia.kitchenstories.feature.mediaedit.presentation.video.ViewMethods
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners.OnRangeSeekBarListener
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners.OnThumbnailPickerPositionListener
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerListener
import com.solrilia.kitchenstories.repository.videoplayer.SimpleExoPlayerExtensionsKt
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import com.google.android.exoplayer2.SeekParameters
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class VideoEditFragment : BaseToolbarFragment(R.layout.b),
    ViewMethods,
    OnRangeSeekBarListener,
    OnThumbnailPickerPositionListener {

    /**
     * When the view binding is destroyed, onDestroyViewBinding runs, which tears down the tab
     * listener, the progress polling and the player.
     */
    private val binding by viewBindingProperty(
        FragmentVideoEditBinding::bind,
        ::onDestroyViewBinding
    )
    private val fragmentTransition = getSecondaryTransition()
    /**
     * The init lambda sets videoTrackingSource from the fragment arguments and throws when
     * EXTRA_MEDIA_SOURCE is missing, so every instance must be created with that argument.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        VideoEditPresenter::class.java,
        { presenter: VideoEditPresenter ->
            presenter.videoTrackingSource = (arguments?.getTrackPropertyValue("EXTRA_MEDIA_SOURCE")
                ?: throw IllegalArgumentException("Video edit screen needs a video source"))
        }
    )

    /**
     * Stays null when presenter.createPlayer returns null and after the view is destroyed, so
     * every use goes through a safe call.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    private var playerListener: ExoPlayerListener? = null
    /**
     * A one-shot listener: it removes itself and clears this field after the first ready state it
     * sees.
     */
    private var readyListener: ExoPlayerListener? = null
    /**
     * True while the trim layout is shown. It controls whether tapping the container toggles
     * playback and whether hideLoading shows the play button.
     */
    private var trimSelected = true
    private var tabSelectionListener: VideoEditTabSelectionListener? = null
    /**
     * Holds the subscription to the polling interval so stopUpdatingVideoProgress can dispose it.
     */
    private var progressDisposable: Disposable? = null

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so the player already exists when the listeners are
        // attached here. onStop detaches them again.
        initPlayerListeners()
    }

    override fun onStop() {
        super.onStop()
        // Pauses the player and stops progress polling whenever the screen leaves the foreground.
        hideLoading()
        playerListener?.let { exoPlayer?.removeListener(it) }
        readyListener?.let { exoPlayer?.removeListener(it) }
    }

    override fun getTransition(): FragmentTransition {
        return fragmentTransition
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.a)
        toolbar.setTitle(R.string.d)

        // Each of the three checks (no arguments, no extra_uri key, value not a Uri) throws its
        // own IllegalArgumentException message.
        val bundle = arguments
            ?: throw IllegalArgumentException("Bundle is null when trying to retrieve extra_uri")
        if (!bundle.containsKey("extra_uri")) {
            throw IllegalArgumentException("Key extra_uri not contained in bundle $bundle")
        }
        val videoToLoad = bundle.get("extra_uri") as? Uri
            ?: throw IllegalArgumentException("No value for extra_uri found in bundle $bundle")
        binding.timeLineView.setVideo(videoToLoad)
        // Exact seek parameters make seekTo land on the requested millisecond rather than on a
        // nearby sync frame. This matters because showPlaybackPosition seeks to positions chosen
        // by the user.
        exoPlayer = presenter.createPlayer(videoToLoad)?.apply {
            setVideoTextureView(binding.videoEditTextureView)
            setSeekParameters(SeekParameters.EXACT)
        }
        setupTabs()

        binding.videoEditRangeSeekBarView.addListener(this)
        binding.videoEditPickThumbnailView.addListener(this)

        // Tapping the container toggles playback only in trim mode, while the play button toggles
        // it in both modes.
        binding.container.setOnClickListener { if (trimSelected) togglePlayback() }
        binding.videoEditPlayButton.setOnClickListener { togglePlayback() }
    }

    override fun onThumbReleased(draggedThumb: ThumbType, normalizedPosition: Float) {
        presenter.onCloseClicked()
    }

    override fun onThumbPressed(draggedThumb: ThumbType, normalizedPosition: Float) {
        presenter.onSaveClicked()
    }

    override fun getToolbar(): MaterialToolbar {
        return binding.toolbarLayout
    }

    override fun setupToolbarMenu() {
        super.setupToolbarMenu()
        toolbar.inflateMenu(R.menu.b)
    }

    /**
     * Only R.id.b is handled. Returning false for other ids leaves them unconsumed.
     */
    override fun onToolbarMenuItemSelected(itemId: Int): Boolean {
        return when (itemId) {
            R.id.b -> {
                presenter.onThumbnailClicked()
                true
            }
            else -> false
        }
    }

    /**
     * Starts playback through the player extension, hides the play button and begins polling the
     * position for the progress marker.
     */
    override fun showLoading() {
        exoPlayer?.let { SimpleExoPlayerExtensionsKt.enablePlayWhenReady(it) }
        binding.videoEditPlayButton.visibility = View.GONE
        startUpdatingVideoProgress()
    }

    override fun hideLoading() {
        exoPlayer?.pause()
        // The play button comes back only in trim mode. The progress marker is hidden until
        // polling shows it again.
        binding.videoEditPlayButton.visibility = if (trimSelected) View.VISIBLE else View.GONE
        binding.videoEditPlaybackProgress.visibility = View.GONE
        stopUpdatingVideoProgress()
    }

    override fun showViewModel(viewModel: VideoEditViewModel) {
        when (viewModel) {
            is VideoTrimViewModel -> {
                // Selecting a tab that is not already selected makes TabLayout call the tab
                // listener, which reports the tab to the presenter. Reselecting the current tab
                // calls onTabReselected, which does nothing.
                binding.videoEditTabLayout.getTabAt(0)?.select()
                binding.videoEditRangeSeekBarView.visibility = View.VISIBLE
                binding.videoEditRangeSeekBarView.setThumbPositions(
                    viewModel.currentLeftThumbPosition,
                    viewModel.currentRightThumbPosition
                )
                binding.videoEditPickThumbnailView.visibility = View.GONE
                binding.videoEditTrimmedTimeText.text = viewModel.videoDurationLabel
                binding.videoEditTrimmedTimeText.visibility = View.VISIBLE

                // Set before hideLoading so that hideLoading makes the play button visible.
                trimSelected = true
                hideLoading()
            }
            is VideoThumbnailViewModel -> {
                binding.videoEditTabLayout.getTabAt(1)?.select()
                binding.videoEditRangeSeekBarView.visibility = View.GONE
                binding.videoEditPickThumbnailView.visibility = View.VISIBLE
                binding.videoEditPickThumbnailView.setPosition(viewModel.currentThumbnailPercentage)

                // Set before hideLoading so that hideLoading leaves the play button hidden.
                trimSelected = false
                binding.videoEditTrimmedTimeText.visibility = View.GONE
                hideLoading()
            }
        }
    }

    override fun updateTrimThumbs(leftThumbPosition: Float, rightThumbPosition: Float) {
        binding.videoEditRangeSeekBarView.setSelectedRange(leftThumbPosition, rightThumbPosition)
    }

    /**
     * Moving the thumbnail picker asks the presenter to seek; the presenter can answer through
     * showPlaybackPosition.
     */
    override fun onPositionChanged(percentage: Float) {
        presenter.onThumbnailSeeked(percentage)
    }

    override fun onThumbRangeChanged(
        draggedThumb: ThumbType,
        normalizedStart: Float,
        normalizedEnd: Float?
    ) {
        // normalizedEnd is nullable and is passed on unchanged, together with which thumb was
        // dragged.
        presenter.onThumbnailPositionChanged(
            draggedThumb,
            normalizedStart,
            normalizedEnd
        )
    }

    override fun showPlaybackPosition(positionMs: Long) {
        // Applies the exact seek parameters set in onViewCreated.
        exoPlayer?.seekTo(positionMs)
    }

    private fun onDestroyViewBinding() {
        // The tab listener is removed first, while the binding is still reachable.
        tabSelectionListener?.let { binding.videoEditTabLayout.removeOnTabSelectedListener(it) }
        tabSelectionListener = null

        // Polling is disposed before the player is released, so no further tick reads from it.
        // Clearing exoPlayer then turns later player calls into no-ops.
        stopUpdatingVideoProgress()
        playerListener?.let { exoPlayer?.removeListener(it) }
        readyListener?.let { exoPlayer?.removeListener(it) }
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun initPlayerListeners() {
        // Fresh listener objects are built on every onStart and replace the ones removed in
        // onStop.
        playerListener = ExoPlayerListener(
            playerErrorListener = { presenter.onPlayClicked() },
            playerStateListener = { _, playbackState ->
                when (playbackState) {
                    // playback ended
                    4 -> presenter.onPauseClicked()
                }
            }
        ).also { exoPlayer?.addListener(it) }

        readyListener = ExoPlayerListener(
            playerStateListener = { _, playbackState ->
                when (playbackState) {
                    // player is ready
                    3 -> {
                        // Sizes the texture view to the video format once the player reports
                        // ready.
                        exoPlayer?.getVideoFormat()?.let { VideoHelperKt.applyVideoFormat(binding.videoEditTextureView, it, true) }
                        val bundle = arguments
                            ?: throw IllegalArgumentException("Bundle is null when trying to retrieve extra_uri")
                        if (!bundle.containsKey("extra_uri")) {
                            throw IllegalArgumentException("Key extra_uri not contained in bundle $bundle")
                        }
                        val videoUri = bundle.get("extra_uri") as? Uri
                            ?: throw IllegalArgumentException("No value for extra_uri found in bundle $bundle")
                        // The presenter gets the video Uri and the player duration in
                        // milliseconds, or 0 when the player is gone.
                        presenter.onVideoLoaded(
                            videoUri,
                            exoPlayer?.getDuration() ?: 0L
                        )
                        // Removing itself keeps later ready states, for example after each seek,
                        // from reporting the video as loaded again.
                        readyListener?.let { exoPlayer?.removeListener(it) }
                        readyListener = null
                    }
                }
            }
        ).also { exoPlayer?.addListener(it) }
    }

    private fun setupTabs() {
        // The trim tab is added at index 0 and the thumbnail tab at index 1, which matches the
        // getTabAt indexes in showViewModel. Each tag carries the VideoEditTab that the listener
        // reads back.
        val trimTab: TabLayout.Tab = binding.videoEditTabLayout.newTab()
            .setText(R.string.f)
            .setTag(VideoEditTab.TRIM)
        binding.videoEditTabLayout.addTab(trimTab)

        val thumbnailTab: TabLayout.Tab = binding.videoEditTabLayout.newTab()
            .setText(R.string.e)
            .setTag(VideoEditTab.THUMBNAIL)
        binding.videoEditTabLayout.addTab(thumbnailTab)

        // The listener is registered after both tabs are added, so the automatic selection of the
        // first added tab is not reported to the presenter.
        tabSelectionListener = VideoEditTabSelectionListener()
            .also { binding.videoEditTabLayout.addOnTabSelectedListener(it) }
    }

    private fun playbackProgressUpdates(): Observable<Long> {
        // Interval ticks are emitted off the main thread, so observeOn moves them to the main
        // thread before the player position is read and the views are updated.
        return Observable.interval(PLAYBACK_PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { exoPlayer?.getCurrentPosition() ?: 0L }
    }

    private fun startUpdatingVideoProgress() {
        // Errors are only logged, and each tick updates the progress marker.
        progressDisposable = playbackProgressUpdates()
            .subscribeBy(
                { Timber.e(it, "Error while updating video progress") },
                onNext = { updateVideoProgress(it) }
            )
    }

    private fun stopUpdatingVideoProgress() {
        progressDisposable?.dispose()
        progressDisposable = null
    }

    private fun togglePlayback() {
        // A null player counts as not playing, so the else branch calls showLoading, which does
        // nothing to the player itself.
        if (exoPlayer?.isPlaying() == true) {
            hideLoading()
        } else {
            showLoading()
        }
    }

    private fun updateVideoProgress(progress: Long) {
        // Once playback reaches the presenter's current position, the presenter is asked to pause
        // instead of the marker being moved.
        if (progress >= presenter.getCurrentPosition()) {
            presenter.onPauseClicked()
            return
        }

        // A missing player gives -1, and any non-positive duration skips the marker update.
        val posDuration = exoPlayer?.getDuration() ?: -1
        if (posDuration > 0) {
            val percentage = progress.coerceAtLeast(presenter.getVideoDuration()).toFloat()
            // Example: with the timeline at left 40 px and 1000 px wide, a value of 2500 and a
            // duration of 10000 ms, the marker goes to 40 + 1000 × 2500 / 10000 = 290 px.
            val pos = binding.timeLineView.left + binding.timeLineView.width * percentage / posDuration

            binding.videoEditPlaybackProgress.visibility = View.VISIBLE
            binding.videoEditPlaybackProgress.x = pos
        }
    }

    /**
     * Only new selections are forwarded. The cast relies on every tab carrying the VideoEditTab
     * tag set in setupTabs.
     */
    private inner class VideoEditTabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.tag as VideoEditTab)
        }
    }

    companion object {
        /**
         * Period, in milliseconds, of the playback position polling.
         */
        private const val PLAYBACK_PROGRESS_INTERVAL_MS: Long = 17
    }
}
