/*
 * Keeps a video edit screen's state in milliseconds (trim range, its initial values and a
 * thumbnail position) and converts it to and from slider fractions of the video duration for the
 * view. onVideoLoaded has to run first: it records the duration, reserves a destination path once
 * and sets the default range. Thumb drags and tab switches update that state and push a trim or
 * thumbnail view model. onThumbnailClicked builds one cached trim-then-thumbnail Single,
 * subscribed at once and again on ON_START, whose success or error navigates back.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video

import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.applyIoToMainSingle
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.media.VideoEditResult
import com.solrilia.kitchenstories.feature.mediaedit.R
import com.solrilia.kitchenstories.feature.mediaedit.model.ThumbType
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi
import com.solrilia.kitchenstories.repo.localmedia.SupportedMediaMimeType
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.videoplayer.ExoPlayerProviderApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.google.android.exoplayer2.SimpleExoPlayer

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import io.reactivex.Single
import kotlin.math.roundToInt

class VideoEditPresenter(private val localMediaRepository: LocalMediaRepositoryApi,
                         private val exoPlayerProvider: ExoPlayerProviderApi,
                         private val navigator: NavigatorMethods,
                         private val resourceProvider: ResourceProviderApi,
                         override val tracking: TrackingApi) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    private var originalVideoUri: Uri? = null

    private var trimmedVideoDestination: String? = null

    /**
     * Null until onThumbnailClicked starts a trim; once set it blocks a second trim and is what
     * onLifecycleStart subscribes to again.
     */
    private var trimmingResultStream: Single<VideoEditResult>? = null

    private var videoDuration: Long = 0L

    /**
     * Set by the first thumbnail seek and copied into the result; nothing resets it.
     */
    private var thumbnailDragged: Boolean = false

    lateinit var videoTrackingSource: TrackPropertyValue

    private var currentTab = VideoEditTab.TRIM

    /**
     * -1 means not set yet; setDefaultTrimRange fills the initial and current values only while
     * initialTrimStart is -1 or lower, so a later onVideoLoaded keeps the user's range.
     */
    private var initialTrimStart: Long = -1
    private var initialTrimEnd: Long = -1
    private var currentTrimStartPosition: Long = -1
    private var currentTrimEndPosition: Long = -1
    /**
     * Stays -1 until the thumbnail tab is first opened or the thumbnail slider is seeked.
     */
    private var thumbnailPosition: Long = -1

    // on first load, centres a range of at most MAX_TRIM milliseconds in the video
    private fun setDefaultTrimRange() {
        view?.updateTrimThumbs(toFraction(DEFAULT_TRIM_START), toFraction(DEFAULT_TRIM_END))
        if (initialTrimStart <= -1) {
            val duration = videoDuration
            // Example: duration 60000 gives 30000 - 10000 = 20000 to 30000 + 10000 = 40000;
            // duration 12000 is shorter than MAX_TRIM, so the whole 0 to 12000 is used.
            if (duration >= MAX_TRIM) {
                initialTrimStart = duration / 2 - MAX_TRIM / 2
                initialTrimEnd = duration / 2 + MAX_TRIM / 2
            } else {
                initialTrimStart = 0L
                initialTrimEnd = duration
            }
            currentTrimStartPosition = initialTrimStart
            currentTrimEndPosition = initialTrimEnd
        }
    }

    override fun onThumbnailPositionChanged(draggedThumb: ThumbType, fraction: Float, otherFraction: Float?) {
        when (draggedThumb) {
            ThumbType.LEFT -> {
                currentTrimStartPosition = fractionToMillis(fraction)
                // One drag event may report both thumbs; when otherFraction is present the other
                // end is updated from the same event.
                otherFraction?.let { currentTrimEndPosition = fractionToMillis(otherFraction) }
                view?.showPlaybackPosition(currentTrimStartPosition)
            }
            ThumbType.RIGHT -> {
                currentTrimEndPosition = fractionToMillis(fraction)
                otherFraction?.let { currentTrimStartPosition = fractionToMillis(otherFraction) }
                view?.showPlaybackPosition(currentTrimEndPosition)
            }
            else -> Unit
        }
        updateViewModel()
    }

    override fun onTabSelected(videoEditTab: VideoEditTab) {
        currentTab = videoEditTab
        // The first visit to the thumbnail tab seeds the frame 2000 ms after the trim start, e.g.
        // start 20000 gives 22000; later visits keep the set or seeked value.
        if (currentTab == VideoEditTab.THUMBNAIL && thumbnailPosition < 0) {
            thumbnailPosition = currentTrimStartPosition + 2000
        }
        updateViewModel(currentTab)
    }

    override fun onVideoLoaded(videoUri: Uri, duration: Long) {
        // Only the first load reserves a new media URI and reads its path as the trim target;
        // later loads reuse that destination.
        if (originalVideoUri == null) {
            localMediaRepository.createMediaUri(SupportedMediaMimeType.VIDEO)
            trimmedVideoDestination = localMediaRepository.currentMediaPath
        }
        originalVideoUri = videoUri
        videoDuration = duration
        setDefaultTrimRange()
        updateViewModel(currentTab)
    }

    override fun onThumbnailSeeked(fraction: Float) {
        thumbnailPosition = fractionToMillis(fraction)
        view?.showPlaybackPosition(thumbnailPosition)
        thumbnailDragged = true
    }

    override suspend fun getTrackEvent(): TrackEvent =
            TrackEvent.editVideoPage(videoTrackingSource, if (currentTab == VideoEditTab.TRIM) PropertyValue.TRIM else PropertyValue.THUMBNAIL)

    override fun onPlayClicked() {
        navigator.goBack(message = resourceProvider.getString(R.string.b))
    }

    override fun onPauseClicked() {
        view?.showPlaybackPosition(currentTrimStartPosition)
        view?.hideLoading()
    }

    override fun onSaveClicked() {
        view?.hideLoading()
    }

    override fun onCloseClicked() {
        view?.showPlaybackPosition(currentTrimStartPosition)
        view?.showLoading()
    }

    override fun onThumbnailClicked() {
        if (trimmingResultStream != null) {
            return
        }

        val originalVideoUri = originalVideoUri ?: return
        val trimmedVideoDestination = trimmedVideoDestination ?: return

        // The thumbnail is taken from the original video inside map, so a missing thumbnail
        // becomes an error of the Single. The stream is switched to IO and main threads and
        // cached, so all subscribers share one trim run and a late subscriber gets the stored
        // result.
        trimmingResultStream = localMediaRepository.trimVideo(originalVideoUri, trimmedVideoDestination, currentTrimStartPosition, currentTrimEndPosition)
                .map {
                    val thumbnail = createVideoThumbnail(originalVideoUri) ?: throw Error("could not create video thumbnail")
                    createVideoTrimmingResult(trimmedVideoDestination, thumbnail)
                }
                .applyIoToMainSingle()
                .cache()
        subscribeToTrimmingResultStream()
    }

    /**
     * Subscribes again to the cached trimming stream, if one exists, each time the lifecycle
     * reaches ON_START; a finished stream replays its result at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        subscribeToTrimmingResultStream()
    }

    override fun createPlayer(originalVideoUri: Uri): SimpleExoPlayer = exoPlayerProvider.createFromFileUri(originalVideoUri)

    /**
     * Uses the seeded or seeked thumbnailPosition; if neither happened it falls back to trim start
     * + 2000 ms.
     */
    private fun createVideoThumbnail(uri: Uri): Image? =
            localMediaRepository.createVideoThumbnail(uri, if (thumbnailPosition < 0) currentTrimStartPosition + 2000 else thumbnailPosition)

    /**
     * Durations are whole seconds rounded from milliseconds: 60000 gives 60, and a range of 20000
     * to 22500 gives 2.5, rounded to 3.
     */
    private fun createVideoTrimmingResult(trimmedVideoDestination: String, thumbnail: Image) = VideoEditResult(
            Video.fromFilePath(trimmedVideoDestination),
            isTrimChanged(),
            thumbnailDragged,
            (videoDuration / 1000f).roundToInt(),
            ((currentTrimEndPosition - currentTrimStartPosition) / 1000f).roundToInt(),
            videoTrackingSource,
            thumbnail
    )

    /**
     * True when either end differs from the range computed on first load.
     */
    private fun isTrimChanged() = currentTrimEndPosition != initialTrimEnd || currentTrimStartPosition != initialTrimStart

    /**
     * Example: 15000 ms of a 60000 ms video gives 0.25; results outside 0 to 1 are clamped.
     */
    private fun toFraction(millis: Long) = (millis.toFloat() / videoDuration).coerceIn(0f, 1f)

    /**
     * Example: 0.25 of 60000 gives 15000; toLong drops any fractional milliseconds.
     */
    private fun fractionToMillis(fraction: Float) = (fraction * videoDuration).toLong()

    override val trackingApi: TrackingApi
        get() = tracking

    // the screen reads the trim range's end and start under these names
    override fun getCurrentPosition(): Long = currentTrimEndPosition

    override fun getVideoDuration(): Long = currentTrimStartPosition

    private fun subscribeToTrimmingResultStream() {
        trimmingResultStream?.let { stream ->
            stream.subscribeBy(
                    {
                        Timber.e(it)
                        // A failure in trimming or thumbnail creation is logged and closes the
                        // screen with an error result; success closes it with the VideoEditResult.
                        navigator.goBack(NavigationResultError(-1))
                    },
                    { navigator.goBack(NavigationResultOk(it)) }
            )
        }?.addTo(disposables)
    }

    /**
     * Passing a tab also moves playback to that tab's position; drag handlers pass none because
     * they have already shown the dragged position. Which view model is built follows currentTab
     * either way.
     */
    private fun updateViewModel(tab: VideoEditTab? = null) {
        if (tab != null) {
            view?.showPlaybackPosition(if (tab == VideoEditTab.TRIM) currentTrimStartPosition else thumbnailPosition)
        }
        view?.showViewModel(
                when (currentTab) {
                    VideoEditTab.THUMBNAIL -> VideoThumbnailViewModel(toFraction(thumbnailPosition))
                    // Carries both thumb fractions and a label built from the range length in
                    // minutes and seconds.
                    VideoEditTab.TRIM -> VideoTrimViewModel(
                            toFraction(currentTrimStartPosition),
                            toFraction(currentTrimEndPosition),
                            resourceProvider.getString(R.string.c, NumberHelper.formatMinutesSeconds(currentTrimEndPosition - currentTrimStartPosition))
                    )
                }
        )
    }

    /**
     * MAX_TRIM caps the default range length; DEFAULT_TRIM_START and DEFAULT_TRIM_END only place
     * the slider thumbs before the range is computed.
     */
    companion object {
        private const val DEFAULT_TRIM_START = 3000L
        private const val DEFAULT_TRIM_END = 20000L
        private const val MAX_TRIM = 20000L
    }
}
