/*
 * Runs the video trimming screen's logic. setPresenterData stores the source video and asks the
 * repository for an output path. Each resume hands both to the view, or navigates back with an
 * error if either is missing. initiateVideoTrimming builds one cached Single that trims the video,
 * makes a thumbnail and packages a VideoEditResult. Subscribing to that Single navigates back with
 * the result. Because the Single is cached, a later subscription, such as the one made on resume,
 * receives the same outcome without trimming again.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer

import android.net.Uri
import java.io.File

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.media.VideoEditResult
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi
import com.solrilia.kitchenstories.repo.localmedia.SupportedMediaMimeType
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.math.roundToInt

import timber.log.Timber

class VideoTrimmerPresenter(
        private val localMediaRepository: LocalMediaRepositoryApi,
        private val navigator: NavigatorMethods,
        override val tracking: TrackingApi
) : BasePresenter<VideoTrimmerViewMethods>(), VideoTrimmerPresenterMethods, TrackablePage {
    /**
     * Stays null if the screen was opened without a video; onLifecycleResume then navigates back
     * with an error instead of setting up the view.
     */
    private var originalVideoUri: Uri? = null
    private var trimmedVideoDestination: String? = null
    /**
     * Null until the first trim request and never reset, so it doubles as the guard that allows
     * only one trim per presenter.
     */
    private var trimmingResultStream: Single<VideoEditResult>? = null
    /**
     * setPresenterData must run before createVideoTrimmingResult or getTrackEvent reads this, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var source: TrackPropertyValue

    fun setPresenterData(originalVideoUri: Uri?, source: TrackPropertyValue) {
        this.originalVideoUri = originalVideoUri
        this.source = source

        // The returned value is ignored; the destination is read from getCurrentMediaPath right
        // after this call.
        localMediaRepository.createMediaUri(SupportedMediaMimeType.VIDEO)
        trimmedVideoDestination = localMediaRepository.getCurrentMediaPath()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // Re-attaches to a trim that was already started so its result still leads back; before
        // any trim the null-safe call does nothing.
        subscribeToTrimmingResultStream()

        // Copied into locals because smart casts do not apply to mutable properties.
        val trimmedVideoDestination = trimmedVideoDestination
        if (trimmedVideoDestination != null) {
            val originalVideoUri = originalVideoUri
            if (originalVideoUri != null) {
                view?.setUpVideoTrimmer(originalVideoUri, trimmedVideoDestination)
            } else {
                navigator.goBack(NavigationResultError(-1))
            }

        } else {
            navigator.goBack(NavigationResultError(-1))
        }
    }

    override fun initiateVideoTrimming(start: Long, end: Long, hasTrimAreaChanged: Boolean) {
        // Repeated requests, such as a second tap, are ignored while a trim is running or after it
        // has finished.
        if (trimmingResultStream != null) return

        // Missing input makes the request a silent no-op rather than an error.
        val originalVideoUri = originalVideoUri ?: return
        val trimmedVideoDestination = trimmedVideoDestination ?: return

        // The map step runs only after the trim emits the trimmed Uri. A missing thumbnail throws
        // inside map, so the Single fails instead of delivering a result without one. cache()
        // keeps that single outcome for every later subscriber.
        trimmingResultStream = localMediaRepository.trimVideo(originalVideoUri, trimmedVideoDestination, start, end)
                .map {
                    val thumbnail = createVideoThumbnail(trimmedVideoDestination)
                            ?: throw Error("could not create video thumbnail")
                    createVideoTrimmingResult(trimmedVideoDestination, it, hasTrimAreaChanged, thumbnail)
                }
                .applySchedulers()
                .cache()
        // Trimming starts with this subscription.
        subscribeToTrimmingResultStream()
    }

    /**
     * Builds the thumbnail from the trimmed file on disk, not from the original Uri; a null result
     * is handled by the caller.
     */
    private fun createVideoThumbnail(trimmedVideoDestination: String) =
            localMediaRepository.createVideoThumbnail(Uri.fromFile(File(trimmedVideoDestination)), 2000)

    /**
     * Durations in milliseconds become whole seconds with roundToInt, which rounds halves up. For
     * example, 12 499 ms gives 12 and 12 500 ms gives 13. If the original Uri is null, its
     * duration counts as 0.
     */
    private fun createVideoTrimmingResult(trimmedVideoDestination: String, trimmedVideoUri: Uri, hasTrimAreaChanged: Boolean, videoThumbnail: Image): VideoEditResult {
        val originalVideoUri = originalVideoUri
        val originalVideoTimeInMillis = originalVideoUri?.let { localMediaRepository.getVideoDuration(it) }
                ?: 0L
        val trimmedVideoTimeInMillis = localMediaRepository.getVideoDuration(trimmedVideoUri)
        // the trimmer picks no thumbnail of its own
        return VideoEditResult(
                Video.fromFilePath(trimmedVideoDestination),
                hasTrimAreaChanged,
                false,
                (originalVideoTimeInMillis / 1000f).roundToInt(),
                (trimmedVideoTimeInMillis / 1000f).roundToInt(),
                source,
                videoThumbnail
        )
    }

    /**
     * Navigates back with the trimming result once the cached stream emits, or with an error if it fails.
     */
    private fun subscribeToTrimmingResultStream() {
        // Each call adds a new subscription to disposables. A success goes back with
        // NavigationResultOk carrying the VideoEditResult; any failure is logged and goes back
        // with error code -1.
        trimmingResultStream?.subscribeBy(
                onError = { Timber.e(it); navigator.goBack(NavigationResultError(-1)) },
                onSuccess = { navigator.goBack(NavigationResultOk(it)) }
        )?.addTo(disposables)
    }

    /**
     * Depends on source, so it is valid only after setPresenterData.
     */
    override suspend fun getTrackEvent(): TrackEvent =
            TrackEvent.editVideoPage(source, PropertyValue.TRIM)

}
