/*
 * Keeps the draft step being edited in a BehaviorSubject. initWithDraftStepId loads the stored
 * step, or a blank one, and restoreState reloads a saved pair of values. The edit methods push
 * changed copies of the current value, and saveStep writes it to the repository. originalStep
 * holds the loaded version so hasChanges can compare against it. saveState and restoreState carry
 * both values through a Parcelable, and after a restore, init is skipped until discardChanges
 * resets everything.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit

import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class UgcStepEditUseCase(private val ugcRepository: UgcRepositoryApi, private val uuidGenerator: UUIDGeneratorApi) : UgcStepEditUseCaseMethods {
    /**
     * This is a var because discardChanges swaps in a new subject, so callers must fetch it again
     * through getStepState afterwards.
     */
    private var stepStream = BehaviorSubject.create<DraftStep>()

    override fun getStepState(): BehaviorSubject<DraftStep> = stepStream

    private var disposables: CompositeDisposable? = null

    private var originalStep: DraftStep? = null
    /**
     * Set by restoreState, this flag blocks a later init and a second restore, so restored edits
     * are not overwritten by the repository's version.
     */
    private var restored = false


    override fun restoreState(savedState: Parcelable) {
        if (savedState is UgcStepEditUseCaseState && !restored) {
            stepStream.onNext(savedState.stepState)
            originalStep = savedState.initialStepState
            restored = true
        }
    }

    override fun initWithDraftStepId(draftStepId: String?) {
        if (restored) {
            return
        }

        // a new step keeps one id, so once it is saved (when the screen stops) it is found again under it
        val stepId = draftStepId ?: uuidGenerator.generate()
        // Each distinct change of the stored step list reloads originalStep and pushes it onto the
        // stream, replacing the current value with the step found under this id, or with a blank
        // step that has an empty description.
        ugcRepository.draftState
                .map { it.steps }
                .distinctUntilChanged()
                .subscribeBy(onNext = { existingSteps ->
                    originalStep = existingSteps.firstOrNull { it.draftId == stepId } ?: DraftStep(draftId = stepId, description = "")
                    originalStep?.let { stepStream.onNext(it) }
                })
                .addTo(getDisposables())
    }

    override fun saveStep() {
        // Trims the description before saving, so a description of only spaces becomes "" and
        // nothing is written.
        stepStream.value?.copy(description = stepStream.value?.description?.trim() ?: "")
                ?.takeUnless { it.description.isEmpty() }
                ?.let { ugcRepository.addStep(it) }
    }

    override fun discardChanges() {
        // A new subject, so a later init emits nothing left over from this edit; this edit's reloads end.
        disposables?.clear()
        stepStream = BehaviorSubject.create<DraftStep>()
        originalStep = null
        restored = false
    }

    override fun addUtensil(utensil: DraftUtensil) {
        stepStream.update {
            // Each added utensil gets a freshly generated draftId, so updateUtensil can tell two
            // copies of the same utensil apart.
            copy(utensils = utensils.toMutableList().apply { add(utensil.copy(draftId = uuidGenerator.generate())) })
        }
    }

    override fun setUtensils(utensils: List<DraftUtensil>) {
        stepStream.update {
            copy(utensils = utensils)
        }
    }

    override fun updateDescription(description: String) {
        stepStream.update {
            copy(description = description)
        }
    }

    override fun setSelectedIngredients(ids: List<String>) {
        stepStream.update {
            copy(selectedIngredientIds = ids)
        }
    }

    override fun setImage(image: Image?) {
        stepStream.update {
            copy(image = image)
        }
    }

    override fun setVideo(video: Video?) {
        stepStream.update {
            copy(video = video)
        }
    }

    /**
     * Relies on DraftStep's equals. Before any init or restore, both values are null and the
     * result is false.
     */
    override fun hasChanges(): Boolean {
        return stepStream.value != originalStep
    }


    override fun updateUtensil(utensil: DraftUtensil) {
        stepStream.update {
            // Replaces the utensil with the matching draftId while keeping its position in the
            // list.
            copy(utensils = utensils.toMutableList().apply { set(indexOfFirst { it.draftId == utensil.draftId }, utensil) })
        }
    }

    override fun saveState(): UgcStepEditUseCaseState =
            UgcStepEditUseCaseState(
                    stepStream.value ?: DraftStep("", ""),
                    originalStep ?: DraftStep("", "")
            )

    private fun getDisposables(): CompositeDisposable {
        // The CompositeDisposable is created on first use and then kept, since discardChanges only
        // clears it and a later init reuses it.
        disposables = disposables ?: CompositeDisposable()
        return disposables!!
    }

    /**
     * Does nothing while the subject has no value, so edits made before init or restore are
     * dropped.
     */
    private fun BehaviorSubject<DraftStep>.update(update: DraftStep.() -> DraftStep) {
        value?.let {
            onNext(update(it))
        }
    }
}
