/*
 * Presents the ingredient step of a recipe draft as an editable, reorderable list. Each resume
 * seeds the list use case once from the repository's current draft, then renders every list state
 * the use case emits. Each pause writes the cleaned-up list back to the repository. View callbacks
 * become use case calls, navigation and tracking events, and UI items are mapped back to drafts
 * through the snapshot taken at the last resume.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.recipe.toViewModel
import com.solrilia.kitchenstories.feature.ugc.di.IngredientList
import com.solrilia.kitchenstories.feature.ugc.navigation.navigateToUgcIngredientEdit
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListItem
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class UgcIngredientPresenter constructor(
    private val ugcRepository: UgcRepositoryApi,
    @IngredientList
    private val ingredientListUseCase: EditableListUseCaseMethods<DraftIngredient>,
    override val preferences: KitchenPreferencesApi,
    override val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {
    override val pageTrackEvent = TrackEvent.pageUgc(2)

    /**
     * Snapshot from the last resume, read only by toDraft; it stays null until the first draft
     * emission arrives.
     */
    private var draftIngredients: List<DraftIngredient>? = null
    /**
     * Set when leaving to edit an existing ingredient, so that the following resume does not
     * scroll to the end.
     */
    private var isResumingFromEditIngredient: Boolean = false
    private var scrollToLastPositionOnStateUpdate: Boolean = false
    private var shouldTrackDragAndDrop: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // take(1) reads the draft once per resume, so later repository changes do not reset the
        // use case's list.
        ugcRepository.draftState.take(1).map(DraftRecipe::ingredients).subscribeBy(
            onNext = {
                draftIngredients = it
                ingredientListUseCase.setInitialList(it)
            }
        ).addTo(disposables)

        // Returning from adding an ingredient leaves the edit flag false, so this becomes true and
        // the new last item scrolls into view; returning from an edit skips the scroll.
        scrollToLastPositionOnStateUpdate = !isResumingFromEditIngredient
        isResumingFromEditIngredient = false

        // Only the first state rendered after a resume can scroll, because the flag is cleared
        // after each render.
        ingredientListUseCase.listState.subscribeBy(
            onNext = {
                view?.showItems(it.toUiState(), scrollToLastPositionOnStateUpdate)
                scrollToLastPositionOnStateUpdate = false
            }
        ).addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        ingredientListUseCase.cleanUpList()?.let { ugcRepository.updateIngredientList(it) }
    }

    override fun onAddIngredientClicked() {
        // The new ingredient goes at the end: with three kept ingredients the edit screen gets
        // index 3, and with a null list it gets 0.
        val newItemIndex = ingredientListUseCase.cleanUpList()?.size ?: 0
        navigator.navigateToUgcIngredientEdit(newItemIndex)
        tracking.track(TrackEvent.buttonUgcAdd(PropertyValue.INGREDIENT))
    }

    override fun onDragHandleClicked(position: Int) {
        view?.startDragAndDrop(position)
    }

    override fun onDragStarted() {
        ingredientListUseCase.cleanUpList()
        // Arms tracking so that only the first move after a drag starts is reported.
        shouldTrackDragAndDrop = true
    }

    override fun onIngredientClicked(ingredient: UgcIngredient) {
        // The index comes from the cleaned list, matched by draft id; a null list means no
        // navigation, but the resume flag is still set.
        val index = ingredientListUseCase.cleanUpList()
            ?.indexOfFirst { it.draftId == ingredient.id }
        index?.let { navigator.navigateToUgcIngredientEdit(it) }
        isResumingFromEditIngredient = true
        tracking.track(TrackEvent.notificationUgcEdit(PropertyValue.INGREDIENT))
    }

    override fun onIngredientMoved(ingredient: UgcIngredient, position: Int) {
        // A UI item that is missing from the snapshot is not moved, but the move is still tracked.
        ingredient.toDraft()?.let { ingredientListUseCase.moveItem(it, position) }
        if (shouldTrackDragAndDrop) {
            tracking.track(TrackEvent.notificationUgcChangeOrder(PropertyValue.INGREDIENT))
            shouldTrackDragAndDrop = false
        }
    }

    override fun onIngredientDeleted(ingredient: UgcIngredient) {
        ingredient.toDraft()?.let { ingredientListUseCase.deleteItem(it) }
        tracking.track(
            TrackEvent.notificationUgcDelete(
                PropertyValue.INGREDIENT,
                PropertyValue.BUTTON
            )
        )
    }

    override fun onIngredientSwiped(ingredient: UgcIngredient) {
        // Swiping only flags the item, which then renders as an undo placeholder, whereas
        // onIngredientDeleted removes it straight away.
        ingredient.toDraft()?.let { ingredientListUseCase.flagItemForDeletion(it) }
        tracking.track(
            TrackEvent.notificationUgcDelete(
                PropertyValue.INGREDIENT,
                PropertyValue.SWIPE
            )
        )
    }

    override fun onUndoButtonClicked() {
        ingredientListUseCase.undoFlagForDeletion()
        tracking.track(TrackEvent.buttonUgcUndo(PropertyValue.INGREDIENT))
    }

    /**
     * Flagged entries become placeholders that keep only the draft id; all others carry the
     * formatted measurement and name.
     */
    private fun List<EditableListItem<DraftIngredient>>.toUiState(): List<UgcIngredientListItem> =
        map {
            if (it.flaggedForDeletion) {
                UgcIngredientUndoPlaceHolder(it.item.draftId)
            } else {
                UgcIngredient(
                    it.item.draftId,
                    it.item.formatMeasurement(),
                    it.item.formatName()
                )
            }
        }

    /**
     * Both formatters map the draft to a recipe ingredient view model, so their texts follow the
     * shared recipe formatting.
     */
    private fun DraftIngredient.formatMeasurement(): String =
        DraftMapper.toRecipeIngredient(this).toViewModel().formattedMeasurement

    private fun DraftIngredient.formatName(): String =
        DraftMapper.toRecipeIngredient(this).toViewModel().formattedName

    private fun UgcIngredient.toDraft(): DraftIngredient? =
        draftIngredients?.firstOrNull { it.draftId == id }
}
