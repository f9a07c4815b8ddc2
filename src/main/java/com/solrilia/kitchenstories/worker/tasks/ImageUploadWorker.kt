/*
 * Runs a WorkManager job that loads a bitmap from the file path given in the input data and
 * uploads it through Ultron. The image is sent as a multipart "image" part with a random .jpg
 * name. The Rx chain builds the part on the default dispatcher, then passes the upload result
 * through the Ultron error helper. It turns the uploaded image's id and url into the worker's
 * output data. Any error in the chain is tracked as a UGC network error before the Single fails.
 * The companion object both writes the input Data and reads the output back, so both sides share
 * its key names.
 */
package com.solrilia.kitchenstories.worker.tasks

import android.content.Context
import android.graphics.Bitmap
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import com.solrilia.kitchenstories.tracking.TrackEventExtensionsKt
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.UltronImage
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory
import io.reactivex.rxjava3.core.Single
import com.solrilia.kitchenstories.worker.rx.toRxJava3
import kotlinx.coroutines.rx3.rxSingle
import java.util.UUID

class ImageUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val multipartBodyProvider: MultipartBodyProviderApi,
    private val fileSystemDataSource: FileSystemDataSourceApi,
    private val ultron: Ultron,
    private val tracking: TrackingApi,
    private val dispatcherProvider: DispatcherProvider
) : RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        // A missing path throws at once, outside runCatching and the Rx chain. It fails createWork
        // itself instead of producing an error Single.
        val imageFilePath = inputData.getString(FILE_PATH) ?: throw IllegalStateException(
            "can not upload image without a valid " +
                    "$FILE_PATH " + "parameter")

        // runCatching turns any exception thrown while the chain is being assembled into
        // Single.error. Errors emitted later reach doOnError.
        return kotlin.runCatching {
            rxSingle(dispatcherProvider.defaultDispatcher) {
                // The !! makes a null bitmap fail the Single with NullPointerException, which is
                // then tracked by trackUploadError.
                buildImagePart(fileSystemDataSource.createBitmapLoader(imageFilePath).loadBitmap(1000, 1000)!!)
            }.flatMap {
                // The upload result goes through the Ultron error helper and is bridged to RxJava
                // 3 so it fits this chain.
                UltronErrorHelperKt.flatMapUltronDataOrError(ultron.uploadImage(it)).toRxJava3()
            }.map {
                // On success the output carries the image id and url, so fromOutputData can
                // rebuild an ImageUploadResult.
                Result.success(it.toOutputData())
            }.doOnError {
                trackUploadError(it)
            }.applySchedulers()
        }.getOrElse {
            Single.error(it)
        }
    }

    private fun trackUploadError(throwable: Throwable) {
        val type = PropertyValue.IMAGE
        val errorMessage = TrackEventExtensionsKt.toErrorCode(throwable)
        val statusCode = UltronErrorHelperKt.extractStatusCode(throwable)
        // This key is null unless createInputData supplied it, and then the event gets null.
        // valueOf throws if the stored name matches no PropertyValue constant.
        val errorTrackingType = inputData.getString(ERROR_TRACKING_TYPE)
        tracking.track(
            UgcTrackEvent.INSTANCE.ugcNetworkErrorNotification(
                type,
                errorMessage,
                statusCode,
                errorTrackingType?.let { PropertyValue.valueOf(it) }
            )
        )
    }

    /**
     * A random UUID file name gives each upload its own name.
     */
    private fun buildImagePart(bitmap: Bitmap) = multipartBodyProvider.createPartFromBytes(
        "image",
        "${UUID.randomUUID()}.jpg",
        fileSystemDataSource.bitmapToByteArray(bitmap)
    )

    private fun UltronImage.toOutputData() = workDataOf(
        IMAGE_ID to id,
        IMAGE_URL to url
    )

    interface Factory : ChildWorkerFactory

    data class ImageUploadResult(
        val id: String,
        val url: String
    )

    companion object {
        private const val FILE_PATH = "file-path"
        private const val ERROR_TRACKING_TYPE = "error-tracking-type"
        private const val IMAGE_ID = "image_id"
        private const val IMAGE_URL = "image_url"
        /**
         * This stores the enum's name, so trackUploadError can restore it with valueOf.
         */
        fun createInputData(imageFilePath: String, errorTrackingType: PropertyValue): Data =
            workDataOf(
                FILE_PATH to imageFilePath,
                ERROR_TRACKING_TYPE to errorTrackingType.name
            )

        /**
         * Throws IllegalArgumentException when either key is missing, for example with Data not
         * produced by toOutputData.
         */
        fun fromOutputData(data: Data): ImageUploadResult =
            ImageUploadResult(
                id = requireNotNull(data.getString(IMAGE_ID)) { "data: $data does not have a valid id" },
                url = requireNotNull(data.getString(IMAGE_URL)) { "data: $data does not have a valid url" }
            )
    }
}
