/*
 * Shows a recipe draft's steps as an editable list and turns user actions into list edits,
 * navigation and tracking events. On resume, the first draft emitted by the repository seeds the
 * list use case and is kept as a local snapshot, and the use case's list state is mapped to UI
 * items and pushed to the view. Step actions map each UI item back to its draft step by id before
 * calling the use case. On pause, the result of cleanUpList, when not null, is written back to the
 * repository.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.di.StepList
import com.solrilia.kitchenstories.feature.ugc.navigation.navigateToUgcStepEdit
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListItem
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@Suppress("TooManyFunctions")
class UgcStepPresenter(private val resourceProvider: ResourceProviderApi,
                                private val ugcRepository: UgcRepositoryApi,
                                @StepList private val stepListUseCase: EditableListUseCaseMethods<DraftStep>,
                                override val preferences: KitchenPreferencesApi,
                                override val navigator: NavigatorMethods,
                                override val tracking: TrackingApi) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {
    override val pageTrackEvent = TrackEvent.pageUgc(3)
    // whether the next list state shown should scroll to the last position; reset after each view update
    private var scrollToLastPositionOnStateUpdate = false
    // set when opening the edit step screen, so resuming from there does not scroll to the last position
    private var isResumingFromEditStep = false
    /**
     * Snapshot of the steps taken on resume, used only by toDraft; while it is null, step actions
     * skip their use case call but still send tracking.
     */
    private var draftSteps: List<DraftStep>? = null
    /**
     * Set at each drag start so that only the first move after it sends a change-order event.
     */
    private var shouldTrackDragAndDrop = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("UNUSED")
    fun onLifecycleResume() {
        // take(1) means later draft emissions never re-seed the list while the screen is shown.
        ugcRepository.getDraftState()
                .take(1)
                .map(DraftRecipe::steps)
                .subscribeBy(onNext = {
                    stepListUseCase.setInitialList(it)
                    draftSteps = it
                })
                .addTo(disposables)
        // Returning from a step opened with onStepClicked gives false, so the list keeps its
        // place; returning from onAddStepClicked gives true, so a step appended at the end comes
        // into view.
        scrollToLastPositionOnStateUpdate = !isResumingFromEditStep
        isResumingFromEditStep = false
        stepListUseCase.getListState()
                .subscribeBy { list ->
                    view?.showItems(list.toUiState(), scrollToLastPositionOnStateUpdate)
                    // Only the first list state after a resume can carry the scroll request.
                    scrollToLastPositionOnStateUpdate = false
                }
                .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("UNUSED")
    fun onLifecyclePause() {
        stepListUseCase.cleanUpList()?.let(ugcRepository::updateStepList)
    }

    override fun onAddStepClicked() {
        // The list size is the index just past the last step: with 3 steps this opens index 3, and
        // with a null list it opens 0.
        navigator.navigateToUgcStepEdit(stepListUseCase.cleanUpList()?.size ?: 0)
        tracking.track(TrackEvent.buttonUgcAdd(PropertyValue.STEP))
    }

    override fun onDragHandleClicked(position: Int) {
        view?.startDragAndDrop(position)
    }

    override fun onDragStarted() {
        stepListUseCase.cleanUpList()
        shouldTrackDragAndDrop = true
    }

    override fun onStepClicked(step: StepListEntryItem) {
        stepListUseCase.cleanUpList()?.let { list ->
            navigator.navigateToUgcStepEdit(list.indexOfFirst { it.draftId == step.id })
        }
        // Read on the next resume to skip scrolling.
        isResumingFromEditStep = true
        tracking.track(TrackEvent.notificationUgcEdit(PropertyValue.STEP))
    }

    override fun onStepDeleted(step: StepListEntryItem) {
        // A step missing from the snapshot is not deleted, but the delete is still tracked.
        step.toDraft()?.also { stepListUseCase.deleteItem(it) }
        tracking.track(TrackEvent.notificationUgcDelete(PropertyValue.STEP, PropertyValue.BUTTON))
    }

    override fun onStepMoved(step: StepListEntryItem, position: Int) {
        step.toDraft()?.also { stepListUseCase.moveItem(it, position) }

        if (shouldTrackDragAndDrop) {
            tracking.track(TrackEvent.notificationUgcChangeOrder(PropertyValue.STEP))
            shouldTrackDragAndDrop = false
        }
    }

    override fun onStepSwiped(step: StepListEntryItem) {
        step.toDraft()?.also { stepListUseCase.flagItemForDeletion(it) }
        tracking.track(TrackEvent.notificationUgcDelete(PropertyValue.STEP, PropertyValue.SWIPE))
    }

    override fun onUndoButtonClicked() {
        stepListUseCase.undoFlagForDeletion()
        tracking.track(TrackEvent.buttonUgcUndo(PropertyValue.STEP))
    }

    /**
     * Headlines number by list position, placeholders included: if the second of three items is
     * flagged, the third still shows number 3.
     */
    private fun List<EditableListItem<DraftStep>>.toUiState(): List<StepEntryUiItem> = this.mapIndexed { index, item ->
        if (item.flaggedForDeletion) StepUndoPlaceHolder(item.item.draftId)
        else with(item) { StepListEntryItem(id = item.item.draftId, headline = resourceProvider.getString(R.string.ugc_step_header, index + 1), description = item.item.description, image = item.item.image) }
    }

    /**
     * Matches on draftId against the resume snapshot, so steps added since that snapshot return
     * null.
     */
    private fun StepListEntryItem.toDraft() = draftSteps?.find { it.draftId == this.id }
}
