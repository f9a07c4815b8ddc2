/*
 * Records a finished image upload against a step image, identified by its local file path. The
 * input data must combine the path written by createInputData with the upload url and id that
 * ImageUploadWorker.fromOutputData parses from the upload job's output.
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

class StepImageUpdateWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val draftRecipeStore: DraftRecipeStoreApi
) : RxWorker(appContext, params) {

    interface Factory : ChildWorkerFactory

    override fun createWork(): Single<Result> {
        val imageFilePath = inputData.getString(PARAM_IMAGE_FILE_PATH)
            ?: throw IllegalArgumentException("Image file path is required")
        val uploadResult = ImageUploadWorker.fromOutputData(inputData)
        // The local file path is the key that saveImageMedia uses to match the uploaded url and
        // id; a store error fails the job, otherwise the input passes through unchanged.
        return draftRecipeStore.saveImageMedia(imageFilePath, uploadResult.url, uploadResult.id)
            .toSingleDefault(Result.success(inputData)).toRxJava3()
    }

    companion object {
        private const val PARAM_IMAGE_FILE_PATH = "param_image_file_path"

        fun createInputData(imageFilePath: String): Data = workDataOf(
            PARAM_IMAGE_FILE_PATH to imageFilePath
        )

    }
}
