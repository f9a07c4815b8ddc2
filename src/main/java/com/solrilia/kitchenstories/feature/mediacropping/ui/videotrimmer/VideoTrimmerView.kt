/*
 * Plays a video and lets the user choose a trim window with a two-thumb range seek bar, showing
 * the window's length and a moving playback marker. initVideoTrimmer hands the URI to the timeline
 * and the video view; when the player first prepares, the video's duration is stored and a window
 * of at most maxTrimDuration is centred in it. Seek bar callbacks turn thumb fractions into
 * millisecond positions, seek the player and refresh the length label. While playing, a 17 ms
 * timer reads the player position, moves the marker and, on reaching the window's end, pauses and
 * seeks back to its start. cleanUp disposes that timer and releases playback.
 */
package com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrilia.kitchenstories.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.mediacropping.R
import com.solrilia.kitchenstories.feature.mediacropping.model.ThumbType
import com.solrilia.kitchenstories.feature.mediacropping.ui.videotrimmer.listeners.OnRangeSeekBarListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import java.io.File
import java.util.concurrent.TimeUnit

class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OnRangeSeekBarListener {

    /**
     * The window chosen at first prepare; hasTrimAreaChanged compares the current window against
     * it.
     */
    private var initialStartPosition: Long = 0

    private var initialEndPosition: Long = 0

    /**
     * Millisecond positions in the full video, set by initRangeSelectedRange and by onSeek;
     * callers read them to learn the chosen window.
     */
    var currentStartPosition: Long = 0
        private set

    var currentEndPosition: Long = 0
        private set

    /**
     * Both limits are read only in initRangeSelectedRange, so they must hold their final values by
     * the time the player first prepares.
     */
    private var minTrimDuration: Long = 1000

    private var maxTrimDuration: Long = 0

    /**
     * Zero means not yet prepared: the prepared listener uses it to spot the first prepare, and
     * updateVideoProgress skips the marker while it is zero to avoid dividing by it.
     */
    private var originalVideoDuration = 0L

    private val rangeSeekBarView by lazy { findViewById<RangeSeekBarView>(R.id.video_trimmer_range_seek_bar_view)!! }
    private val timeLineView by lazy { findViewById<TimeLineView>(R.id.video_trimmer_time_line_view)!! }
    internal val videoView by lazy { findViewById<VideoView>(R.id.video_trimmer_video_view)!! }
    private val videoViewContainer by lazy { findViewById<FrameLayout>(R.id.video_trimmer_video_view_container)!! }
    private val playButton by lazy { findViewById<ImageView>(R.id.video_trimmer_play_button)!! }
    private val trimmedVideoTimeTextView by lazy { findViewById<TextView>(R.id.video_trimmer_trimmed_time_text)!! }
    private val playbackProgressView by lazy { findViewById<View>(R.id.video_trimmer_playback_progress)!! }
    private val playbackProgressUpdateStream by lazy {
        // Fires about every 17 ms (roughly 60 updates per second); positions are read and
        // delivered on the main thread before they move the indicator.
        Observable.interval(17L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { videoView.currentPosition.toLong() }
    }

    /**
     * Null whenever no progress timer is running.
     */
    private var playbackProgressUpdateDisposable: Disposable? = null

    /**
     * The layout must be inflated before initListeners, because the lazy view lookups find their
     * views among the inflated children.
     */
    init {
        inflate(R.layout.view_video_trimmer, true)
        this.initListeners()
        playbackProgressView.visibility = GONE
    }

    /**
     * The timer is disposed first so that no tick reads the position of a stopped player.
     */
    fun cleanUp() {
        stopUpdatingVideoProgress()

        videoView.stopPlayback()
        videoView.suspend()
    }

    fun hasTrimAreaChanged() = currentEndPosition != initialEndPosition || currentStartPosition != initialStartPosition

    fun initVideoTrimmer(videoURI: Uri, destination: File, maxTrimDuration: Long, minTrimDuration: Long) {
        setVideoURI(videoURI)
        this.maxTrimDuration = maxTrimDuration
        this.minTrimDuration = minTrimDuration
    }

    fun pause() {
        this.pauseVideo()
    }

    private fun setVideoURI(uri: Uri) {
        this.timeLineView.setVideo(uri)
        this.videoView.setVideoURI(uri)
        this.videoView.requestFocus()
    }

    /**
     * Example: with a 60000 ms video, a left-thumb value of 0.25 sets the start to 15000 ms and
     * seeks the preview there, so the user sees the frame under the thumb.
     */
    override fun onSeek(draggedThumb: ThumbType, currentValue: Float, previousValue: Float?) {
        when (draggedThumb) {
            ThumbType.LEFT -> {
                // currentValue is the dragged thumb's fraction of the full duration; previousValue, when given, is the
                // other thumb moved along with it.
                this.currentStartPosition = (currentValue * this.originalVideoDuration).toLong()
                previousValue?.let {
                    this.currentEndPosition = (previousValue * this.originalVideoDuration).toLong()
                }
                this.videoView.seekTo(this.currentStartPosition.toInt())
            }

            ThumbType.RIGHT -> {
                this.currentEndPosition = (currentValue * this.originalVideoDuration).toLong()
                previousValue?.let {
                    this.currentStartPosition = (previousValue * this.originalVideoDuration).toLong()
                }
                this.videoView.seekTo(this.currentEndPosition.toInt())
            }

            else -> {}
        }

        this.updateTotalTimeLabel(this.currentStartPosition, this.currentEndPosition)
    }

    /**
     * Playback pauses while a thumb is dragged, so timer ticks cannot fight the preview seeks.
     */
    override fun onSeekStart(draggedThumb: ThumbType, currentValue: Float) {
        this.pauseVideo()
    }

    /**
     * After either thumb is released, playback restarts from the window's start, not from the
     * dragged thumb.
     */
    override fun onSeekStop(draggedThumb: ThumbType, currentValue: Float) {
        this.videoView.seekTo(this.currentStartPosition.toInt())
        this.playVideo()
    }

    fun initListeners() {
        this.rangeSeekBarView.addOnRangeSeekBarListener(this)
        this.videoViewContainer.setOnClickListener { this.togglePlayPause() }
        this.videoView.setOnCompletionListener { this.onVideoPlaybackEnd() }
        this.videoView.setOnPreparedListener { mp ->
            VideoHelperKt.applyVideoAspectRatio(videoView, mp.videoWidth, mp.videoHeight, true, 0)

            this.playButton.visibility = VISIBLE
            // A later prepare keeps the user's window and only seeks back to its start.
            val isFirstPrepare = this.originalVideoDuration == 0L
            this.originalVideoDuration = this.videoView.duration.toLong()
            if (isFirstPrepare) {
                this.initRangeSelectedRange()
            } else {
                this.videoView.seekTo(this.currentStartPosition.toInt())
            }
        }
    }

    /**
     * Example: duration 60000, min 3000, max 15000 gives thumb limits 0.05 and 0.25 and a centred
     * window from 22500 to 37500 ms. A 10000 ms video is shorter than the maximum, so the window
     * covers 0 to 10000 and the max fraction is clamped to 1.
     */
    fun initRangeSelectedRange() {
        this.rangeSeekBarView.initView(
                (this.minTrimDuration.toFloat() / this.originalVideoDuration).coerceIn(0f, 1f),
                (this.maxTrimDuration.toFloat() / this.originalVideoDuration).coerceIn(0f, 1f)
        )
        if (this.originalVideoDuration >= this.maxTrimDuration) {
            // Both halves use integer division, so an odd duration or maximum loses up to 1 ms on
            // each side.
            this.initialStartPosition = (this.originalVideoDuration / 2) - (this.maxTrimDuration / 2)
            this.initialEndPosition = (this.originalVideoDuration / 2) + (this.maxTrimDuration / 2)
        } else {
            this.initialStartPosition = 0
            this.initialEndPosition = this.originalVideoDuration
        }
        this.currentStartPosition = this.initialStartPosition
        this.currentEndPosition = this.initialEndPosition
        this.videoView.seekTo(this.currentStartPosition.toInt())
        this.stopUpdatingVideoProgress()
        this.pauseVideo()
        this.videoView.seekTo(this.currentStartPosition.toInt())
        this.updateTotalTimeLabel(this.currentStartPosition, this.currentEndPosition)
    }

    fun togglePlayPause() {
        if (this.videoView.isPlaying) this.pauseVideo() else this.playVideo()
    }

    fun pauseVideo() {
        this.videoView.pause()

        this.playButton.visibility = VISIBLE
        this.playbackProgressView.visibility = GONE

        this.stopUpdatingVideoProgress()
    }

    fun playVideo() {
        this.videoView.start()

        this.playButton.visibility = GONE

        this.startUpdatingVideoProgress()
    }

    /**
     * The window's end is reached by the timer, not only by the video's real end. Either way, the
     * player waits paused at the window's start.
     */
    fun onVideoPlaybackEnd() {
        this.stopUpdatingVideoProgress()
        this.pauseVideo()
        this.videoView.seekTo(this.currentStartPosition.toInt())
    }

    /**
     * Each call makes a new subscription with its own interval timer, counting from zero.
     */
    fun startUpdatingVideoProgress() {
        playbackProgressUpdateDisposable = playbackProgressUpdateStream
                .subscribeBy(onError = { Timber.d(it, "Error while updating video progress") },
                        onNext = this::updateVideoProgress)
    }

    fun stopUpdatingVideoProgress() {
        playbackProgressUpdateDisposable?.dispose()
        playbackProgressUpdateDisposable = null
    }

    /**
     * Example: a timeline at left 40 with width 1000, a 60000 ms video and a position of 30000
     * place the marker at 40 + 1000 × 30000 / 60000 = 540.
     */
    fun updateVideoProgress(timeMs: Long) {
        if (timeMs >= this.currentEndPosition) {
            this.onVideoPlaybackEnd()
        } else if (this.originalVideoDuration > 0) {
            // A position before the window's start is clamped to it, so the marker never appears
            // left of the selection.
            val ratio = timeMs.coerceAtLeast(currentStartPosition).toFloat()
            val x = timeLineView.left + timeLineView.width * ratio / originalVideoDuration
            this.playbackProgressView.x = x
            this.playbackProgressView.visibility = VISIBLE
        }
    }

    /**
     * The label shows the window's length, end minus start, formatted by NumberHelper.formatTime
     * and placed into the string resource.
     */
    fun updateTotalTimeLabel(currentStartPosition: Long, currentEndPosition: Long) {
        trimmedVideoTimeTextView.text = resources
                .getString(R.string.ugc_video_trim_time_indicator, NumberHelper.formatTime(currentEndPosition - currentStartPosition))
    }

}
