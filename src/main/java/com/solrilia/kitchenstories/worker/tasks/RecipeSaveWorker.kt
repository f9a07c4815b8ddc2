/*
 * Pushes a locally stored recipe draft to the Ultron backend as a background job. The draft is
 * looked up by the id in the input data. If no Ultron id is stored yet, the recipe is created
 * remotely and the returned id is saved; otherwise the recipe under the stored id is updated. The
 * draft is then stamped with the current time. Backend errors fail the job and are tracked, while
 * failed local writes of the id or date are ignored.
 */
package com.solrilia.kitchenstories.worker.tasks

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper
import com.solrilia.kitchenstories.room.DraftRecipeStoreApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import com.solrilia.kitchenstories.tracking.TrackEventExtensionsKt
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory
import io.reactivex.rxjava3.core.Single
import com.solrilia.kitchenstories.worker.rx.toRxJava3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class RecipeSaveWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val ultron: Ultron,
    private val draftRecipeStore: DraftRecipeStoreApi,
    private val utilityRepository: UtilityRepositoryApi,
    private val tracking: TrackingApi
) : RxWorker(appContext, params) {

    interface Factory : ChildWorkerFactory

    /**
     * Reports a failed create or update as a saving network error, with an error code and a status
     * code taken from the throwable; it is attached with doOnError, so it only observes the error
     * and does not handle it.
     */
    private fun trackRecipeSaveError(e: Throwable) {
        tracking.track(
            UgcTrackEvent.INSTANCE.ugcNetworkErrorNotification(
                PropertyValue.SAVING, TrackEventExtensionsKt.toErrorCode(e), UltronErrorHelperKt.extractStatusCode(e),
                null
            )
        )
    }

    override fun createWork(): Single<Result> {
        val recipeId = inputData.getString(PARAM_RECIPE_ID)
            ?: throw IllegalArgumentException("Recipe id is required")
        // Deferred, so the draft lookup runs only when the chain is subscribed, inside the lock
        // below; a missing draft fails the job with IllegalStateException before any backend call,
        // and that error is not tracked.
        val save = Single.fromCallable {
            draftRecipeStore.getDraft(recipeId)
                ?: throw IllegalStateException("No draft available for given id")
        }.flatMap { recipe ->
            val ultronId = draftRecipeStore.getUltronId(recipeId)
            // A null or empty stored id means the recipe has never reached the backend.
            if (ultronId.isNullOrEmpty()) {
                // Create new recipe
                ultron.createRecipe(DraftMapper.toUltronUpdateRecipe(recipe)).toRxJava3().flatMap { idOrError ->
                    if (idOrError.error.hasErrors()) {
                        Single.error(UltronErrorException(idOrError.error!!))
                    } else {
                        // Later saves find this id and update instead of creating; if storing it
                        // fails, the backend save still counts as a success.
                        draftRecipeStore.saveUltronId(recipeId, idOrError.data!!.id).toRxJava3().toSingle { Result.success(inputData) }
                            .onErrorReturnItem(Result.success(inputData))
                    }
                }.doOnError(::trackRecipeSaveError)
            } else {
                // Update existing recipe
                ultron.updateRecipe(ultronId, DraftMapper.toUltronUpdateRecipe(recipe)).toRxJava3().flatMap { error ->
                    if (error.hasErrors()) {
                        Single.error(UltronErrorException(error))
                    } else {
                        Single.just(Result.success(inputData))
                    }
                }.doOnError(::trackRecipeSaveError)
            }
        }.flatMap {
            // Runs only after a successful create or update, using the repository clock; a failed
            // date write does not fail the job.
            draftRecipeStore.updateDraftDate(
                recipeId,
                Date(utilityRepository.currentTimeMillis)
            ).toRxJava3().toSingle { Result.success(inputData) }
                .onErrorReturnItem(Result.success(inputData))
        }
        // one save at a time: a save that starts while another creates the recipe reads the stored Ultron id
        // afterwards and updates, instead of creating the recipe again
        return Single.fromCallable { synchronized(SAVES) { save.blockingGet() } }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val PARAM_RECIPE_ID = "param_recipe_id"
        /**
         * Lock object shared by every instance in the process.
         */
        private val SAVES = Any()

        /**
         * createWork throws IllegalArgumentException when the id is absent from the input data.
         */
        fun createInputData(recipeId: String?): Data = workDataOf(
            PARAM_RECIPE_ID to recipeId
        )
    }
}
