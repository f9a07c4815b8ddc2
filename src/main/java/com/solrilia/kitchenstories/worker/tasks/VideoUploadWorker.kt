/*
 * Uploads a local video file to the Ultron backend and returns the resulting video id and url as
 * the job's output. createWork wraps the file at the input path in a multipart part and sends it.
 * A response that carries errors becomes a failed Single, and upload failures are tracked. The
 * keys written by toResultData are the ones fromOutputData reads, so a later job such as
 * StepVideoUpdateWorker can read the upload from its input.
 */
package com.solrilia.kitchenstories.worker.tasks

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.solrilia.kitchenstories.common.applyIoToMainSingle
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import com.solrilia.kitchenstories.tracking.TrackEventExtensionsKt
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory
import io.reactivex.rxjava3.core.Single
import com.solrilia.kitchenstories.worker.rx.toRxJava3
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class VideoUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val multipartBodyProvider: MultipartBodyProviderApi,
    private val ultron: Ultron,
    private val tracking: TrackingApi
) : RxWorker(appContext, params) {

    interface Factory : ChildWorkerFactory

    /**
     * Tags the error as a video error raised in a UGC step, with an error code and a status code
     * derived from the throwable.
     */
    private fun trackVideoUploadError(e: Throwable) {
        tracking.track(
            UgcTrackEvent.INSTANCE.ugcNetworkErrorNotification(
                PropertyValue.VIDEO, TrackEventExtensionsKt.toErrorCode(e), UltronErrorHelperKt.extractStatusCode(e),
                PropertyValue.UGC_STEP
            )
        )
    }

    override fun createWork(): Single<Result> {
        // This check sits outside the try below, so a missing path throws directly from createWork
        // rather than returning a failed Single.
        val filePath = inputData.getString(PARAM_FILE_PATH)
            ?: throw IllegalStateException("can not upload video without a valid file-path parameter")
        val file = File(filePath)
        // Errors thrown while building the body or part are returned as a failed Single; these are
        // not tracked, since tracking is attached only to the upload chain.
        return try {
            val body = file.asRequestBody("video/*".toMediaType())
            // The part is named "video", and its file name is a random UUID with an .mp4 suffix,
            // whatever the local file's name.
            val part = multipartBodyProvider.createPartFromBody(
                "video",
                "${UUID.randomUUID()}.mp4",
                body
            )
            ultron.uploadVideo(part).toRxJava3()
                .flatMap { videoOrError ->
                    if (videoOrError.error.hasErrors()) {
                        Single.error(UltronErrorException(videoOrError.error!!))
                    } else {
                        val data = videoOrError.data!!
                        // The output holds only the id and url; the input file path is not carried
                        // on.
                        Single.just(Result.success(data.toResultData()))
                    }
                }
                .doOnError(::trackVideoUploadError)
                .applyIoToMainSingle()
        } catch (t: Throwable) {
            Single.error(t)
        }
    }

    data class VideoUploadResult(val id: String, val url: String)

    companion object {
        private const val PARAM_FILE_PATH = "file-path"

        /**
         * These keys must stay in step with the ones fromOutputData reads.
         */
        private fun UltronVideo.toResultData(): Data = workDataOf(
            "video_id" to id,
            "video_url" to url
        )

        fun createInputData(videoFilePath: String): Data = workDataOf(
            PARAM_FILE_PATH to videoFilePath
        )

        /**
         * Throws IllegalArgumentException, with the data in the message, if either key is absent,
         * for example when given data that never passed through a successful upload.
         */
        fun fromOutputData(data: Data): VideoUploadResult = VideoUploadResult(
            requireNotNull(data.getString("video_id"), { "data: $data does not have a valid id" }),
            requireNotNull(data.getString("video_url"), { "data: $data does not have a valid url" })
        )
    }

}
