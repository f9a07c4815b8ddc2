/*
 * Records a finished image upload as the title image of a recipe draft. The input data must hold
 * both the draft id written by createInputData and the upload url and id that
 * ImageUploadWorker.fromOutputData parses, so it is a merge of this worker's input with the upload
 * job's output.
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

class RecipeTitleImageUpdateWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val draftRecipeStore: DraftRecipeStoreApi
) : RxWorker(appContext, params) {

    interface Factory : ChildWorkerFactory

    override fun createWork(): Single<Result> {
        val recipeId = inputData.getString(PARAM_RECIPE_ID)
            ?: throw IllegalArgumentException("Recipe id is required")
        val uploadResult = ImageUploadWorker.fromOutputData(inputData)
        // Succeeds with the unchanged input data once the store completes the update; a store
        // error fails the job.
        return draftRecipeStore.updateDraftImage(recipeId,uploadResult.url,uploadResult.id)
            .toSingleDefault(Result.success(inputData)).toRxJava3()
    }

    companion object {
        private const val PARAM_RECIPE_ID = "param_recipe_id"

        fun createInputData(recipeId: String?): Data = workDataOf(
            PARAM_RECIPE_ID to recipeId
        )

    }
}
