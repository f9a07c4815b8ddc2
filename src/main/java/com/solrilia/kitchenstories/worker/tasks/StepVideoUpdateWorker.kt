/*
 * Records a finished video upload against a step video, identified by its local file path. The
 * input data must combine the path from createInputData with the "video_id" and "video_url" values
 * from VideoUploadWorker's output; if either is missing, fromOutputData throws
 * IllegalArgumentException.
 */
package com.solrilia.kitchenstories.worker.tasks

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory
import io.reactivex.rxjava3.core.Single
import com.solrilia.kitchenstories.worker.rx.toRxJava3

class StepVideoUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
    private val draftRecipeStore: DraftRecipeStoreApi
) : RxWorker(appContext, params) {

    interface Factory : ChildWorkerFactory

    override fun createWork(): Single<Result> {
        val videoFilePath = inputData.getString(PARAM_IMAGE_FILE_PATH)
            ?: throw IllegalArgumentException("Image file path is required")
        val uploadResult = VideoUploadWorker.fromOutputData(inputData)
        // A store error fails the job; on success, the input data is passed on unchanged as the
        // output.
        return draftRecipeStore.saveVideoMedia(videoFilePath, uploadResult.url, uploadResult.id)
            .toSingleDefault(Result.success(inputData)).toRxJava3()
    }

    companion object {
        private const val PARAM_IMAGE_FILE_PATH = "param_video_file_path"

        fun createInputData(videoFilePath: String): Data = workDataOf(
            PARAM_IMAGE_FILE_PATH to videoFilePath
        )

    }
}
