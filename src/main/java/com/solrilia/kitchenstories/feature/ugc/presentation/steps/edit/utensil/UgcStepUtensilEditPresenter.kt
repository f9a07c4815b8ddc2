/*
 * Drives the screen for editing one utensil of a recipe step draft. setPresenterData reads the
 * draft once, picks the starting screen state and starts loading picker data. onLifecycleResume
 * subscribes to suggestions, the selected suggestion and the combined advanced-section state, then
 * pushes the current values to the view. Input handlers replace the immutable utensilState with
 * copies and move currentState through updateState. onSaveClicked writes the result back through
 * addUtensil or updateUtensil. utensilState is lateinit, so setPresenterData or restoreState must
 * run before any handler touches it.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.model.Optional
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoState
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoType
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCaseMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCaseMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCaseMethods
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftUtensil
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class UgcStepUtensilEditPresenter(
    private val stepEditUseCase: UgcStepEditUseCaseMethods,
    private val suggestionsUseCase: SuggestionsUseCaseMethods<Utensil>,
    private val additionalInfoUseCase: AdditionalInfoUseCaseMethods,
    private val utensilDetailedInfoUseCase: UtensilDetailedInfoUseCaseMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * One-shot flag: set on focus and cleared by the first tracked change, so the start-typing
     * event fires once per focus rather than on every keystroke.
     */
    private var shouldTrackNameEdit: Boolean = false
    private var shouldTrackAmountEdit: Boolean = false
    /**
     * Remembers the user's expand choice while the screen passes through SUGGESTIONS or NAME_ONLY,
     * which currentState alone would lose.
     */
    private var advancedExpanded = false

    /**
     * Reading this before setPresenterData or restoreState has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var utensilState: DraftUtensil
    /**
     * Mirrors what the view shows; updateState only notifies the view when this changes.
     */
    private var currentState = UgcStepUtensilEditState.NAME_ONLY

    /**
     * Used when no draft utensil matches the id; its empty name makes setPresenterData start in
     * NAME_ONLY.
     */
    private fun createDefaultUtensil() =
        DraftUtensil(
            PluralizableName(""),
            ""
        )

    /**
     * take(1) reads the draft once, so later draft emissions do not overwrite edits made on this
     * screen.
     */
    fun setPresenterData(utensilId: String) {
        stepEditUseCase.stepState
            .take(1)
            .map { draftRecipe -> draftRecipe.utensils.find { it.draftId == utensilId } ?: createDefaultUtensil() }
            .subscribeBy { utensil ->
                utensilState = utensil
                // Example: name "Pan" with amount, additional info, size and characteristic all
                // null gives ADVANCED_COLLAPSED. "Pan" with amount 2 gives ADVANCED_EXPANDED and
                // sets advancedExpanded, so returning from suggestions reopens the section.
                val state = when {
                    utensil.name.default.isEmpty() -> UgcStepUtensilEditState.NAME_ONLY
                    utensil.amount == null &&
                        utensil.additionalInformation == null &&
                        utensil.size == null &&
                        utensil.characteristic == null -> UgcStepUtensilEditState.ADVANCED_COLLAPSED
                    else -> UgcStepUtensilEditState.ADVANCED_EXPANDED.also {
                        advancedExpanded = true
                    }
                }
                updateState(state)
                // Picker data is requested up front. Detailed info is keyed by utensilId, which
                // stays null for a typed name that was never picked from suggestions.
                additionalInfoUseCase.loadAdditionalInfo(AdditionalInfoType.UTENSILS)
                utensilDetailedInfoUseCase.loadUtensilDetailedInfo(utensil.utensilId)
            }.addTo(disposables)
    }

    /**
     * advancedExpanded is not stored separately; restoreState derives it from the saved screen
     * state.
     */
    override fun saveState(): UgcStepUtensilEditPresenterState =
        UgcStepUtensilEditPresenterState(
            utensilState,
            currentState,
            stepEditUseCase.saveState()
        )

    override fun restoreState(savedState: Parcelable) {
        if (savedState is UgcStepUtensilEditPresenterState) {
            utensilState = savedState.utensil
            // Only the advanced states tell whether the section was expanded; otherwise the flag
            // keeps the value from the draft.
            when (savedState.screenState) {
                UgcStepUtensilEditState.ADVANCED_EXPANDED -> advancedExpanded = true
                UgcStepUtensilEditState.ADVANCED_COLLAPSED -> advancedExpanded = false
                else -> Unit
            }
            // If the restored state equals currentState, the view is not told here;
            // onLifecycleResume pushes currentState anyway.
            updateState(savedState.screenState)
            stepEditUseCase.restoreState(savedState.stepEditUseCaseState)
        }
    }

    /**
     * Back is consumed only while suggestions are shown, and it closes them the same way finishing
     * the name edit does.
     */
    override fun onBackPressed(): Boolean {
        if (currentState == UgcStepUtensilEditState.SUGGESTIONS) {
            onNameEditFinished()
            return true
        }
        return false
    }

    override fun cancelSuggestions() = suggestionsUseCase.cancel()
    override fun onSuggestionsDismissed() {
        suggestionsUseCase.cancel()
    }

    /**
     * updateUtensil takes the suggestion's name and id; if the name differs from the current one,
     * size, characteristic and additional info are cleared.
     */
    override fun onSuggestionSelected(suggestionName: String) {
        view?.setNameText(suggestionName)
        val utensil = suggestionsUseCase.selectSuggestion(suggestionName)
        updateUtensil(utensil.name, utensil.id)
        updateState(
            state = if (advancedExpanded) {
                UgcStepUtensilEditState.ADVANCED_EXPANDED
            } else {
                UgcStepUtensilEditState.ADVANCED_COLLAPSED
            }
        )
        // Reads utensilState after updateUtensil, so the tracked name and id are the chosen
        // suggestion's.
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcSuggestionButton(PropertyValue.UTENSIL, utensilState.name.default, utensilState.utensilId))
    }

    /**
     * Suggestions reopen on focus only when a name exists; the search flag is false here but true
     * while typing.
     */
    override fun onNameFocused() {
        if (!utensilState.name.default.isNullOrEmpty()) {
            updateState(UgcStepUtensilEditState.SUGGESTIONS)
            suggestionsUseCase.search(utensilState.name.default ?: "", false)
        }
        shouldTrackNameEdit = true
    }

    /**
     * The early return stops work when the view reports text equal to the stored name, for example
     * after setNameText. Every real change drops utensilId, because updateUtensil defaults id to
     * null.
     */
    override fun onNameChanged(newName: String) {
        if (newName == utensilState.name.default) return
        suggestionsUseCase.search(newName, true)
        updateUtensil(PluralizableName(newName))
        updateState(
            if (newName.isNotEmpty()) {
                UgcStepUtensilEditState.SUGGESTIONS
            } else {
                UgcStepUtensilEditState.NAME_ONLY
            }
        )
        if (shouldTrackNameEdit) {
            shouldTrackNameEdit = false
            trackingApi.track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(PropertyValue.UTENSIL))
        }
    }

    /**
     * With an empty name the screen stays in its current state and nothing is tracked.
     */
    override fun onNameEditFinished() {
        if (utensilState.name.default.isNullOrEmpty()) return
        updateState(if (advancedExpanded) {
            UgcStepUtensilEditState.ADVANCED_EXPANDED
        } else {
            UgcStepUtensilEditState.ADVANCED_COLLAPSED
        })
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcKeywordNotification(utensilState.name.default, PropertyValue.UTENSIL))
    }

    override fun onAmountFocused() {
        shouldTrackAmountEdit = true
    }

    /**
     * Precondition: newAmount must be empty or a decimal integer that fits in Int; anything else
     * makes toInt throw NumberFormatException. Empty input clears the amount to null.
     */
    override fun onAmountChanged(newAmount: String) {
        utensilState = utensilState.copy(amount = if (newAmount.isEmpty()) null else newAmount.toInt())
        if (shouldTrackAmountEdit) {
            shouldTrackAmountEdit = false
            trackingApi.track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(PropertyValue.AMOUNT_UTENSIL))
        }
    }

    /**
     * Only meaningful in the two advanced states; from NAME_ONLY or SUGGESTIONS, error throws
     * IllegalStateException.
     */
    override fun toggleAdvancedSection() {
        if (currentState != UgcStepUtensilEditState.ADVANCED_EXPANDED &&
            currentState != UgcStepUtensilEditState.ADVANCED_COLLAPSED) {
            error("Invalid screen state while trying to toggle advanced section")
        }
        advancedExpanded = !advancedExpanded
        updateState(
            if (advancedExpanded) {
                UgcStepUtensilEditState.ADVANCED_EXPANDED
            } else {
                UgcStepUtensilEditState.ADVANCED_COLLAPSED
            }
        )
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcAdvancedButton(PropertyValue.UTENSIL, if (advancedExpanded) PropertyValue.EXPAND else PropertyValue.COLLAPSE))
    }

    /**
     * Repeats the loads from setPresenterData with the current utensilId, for example as a retry
     * after the advanced section showed an error.
     */
    override fun onLoadDetails() {
        additionalInfoUseCase.loadAdditionalInfo(AdditionalInfoType.UTENSILS)
        utensilDetailedInfoUseCase.loadUtensilDetailedInfo(utensilState.utensilId)
    }

    /**
     * Example: names ["Small", "Large"] with current "Large" gives values ["---", "Small",
     * "Large"] and selected 1 + 1 = 2. With no current value, indexOf returns -1, so selected is
     * 0, the "---" entry. Nothing opens until the use case state holds a value.
     */
    override fun showAdditionalInfoPicker() {
        additionalInfoUseCase.getState().value?.additionalInfoNames?.let { names ->
            view?.showPicker(
                BottomSheetPickerType.ADDITIONAL_INFORMATION,
                PickerColumn(
                    // the leading "---" entry stands for "nothing selected", hence the offset of one
                    values = names.toMutableList().apply { add(0, "---") },
                    selected = names.indexOf(utensilState.additionalInformation?.name) + 1
                )
            )
        }
    }

    override fun showCharacteristicPicker() {
        utensilDetailedInfoUseCase.getState().value?.characteristicNames?.let { names ->
            view?.showPicker(
                BottomSheetPickerType.CHARACTERISTICS,
                PickerColumn(
                    values = names.toMutableList().apply { add(0, "---") },
                    selected = names.indexOf(utensilState.characteristic?.name) + 1
                )
            )
        }
    }

    override fun showSizePicker() {
        utensilDetailedInfoUseCase.getState().value?.sizeNames?.let { names ->
            view?.showPicker(
                BottomSheetPickerType.UTENSIL_SIZE,
                PickerColumn(
                    values = names.toMutableList().apply { add(0, "---") },
                    selected = names.indexOf(utensilState.size?.name) + 1
                )
            )
        }
    }

    /**
     * value is the picker row, counted with the leading "---" entry; any other picker type throws
     * IllegalArgumentException.
     */
    override fun onPickerValueSelected(type: BottomSheetPickerType, value: Int) {
        when (type) {
            BottomSheetPickerType.ADDITIONAL_INFORMATION -> {
                setAdditionalInfo(value)
            }
            BottomSheetPickerType.CHARACTERISTICS -> {
                setCharacteristic(value)
            }
            BottomSheetPickerType.UTENSIL_SIZE -> {
                setSize(value)
            }
            else -> throw IllegalArgumentException("Invalid UgcPickerType: $type")
        }
    }

    private fun setAdditionalInfo(index: Int) {
        // Row 0 ("---") clears the field to null; row 2 maps to getAdditionalInfoAt(1), undoing
        // the offset of one added when the picker was built.
        val item = if (index > 0) additionalInfoUseCase.getAdditionalInfoAt(index - 1) else null
        utensilState = utensilState.copy(additionalInformation = item)
        view?.setAdditionalInfoText(item?.name ?: "")
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(PropertyValue.UTENSIL, PropertyValue.ADDITIONAL_INFO, item?.id, item?.name.orEmpty()))
    }

    private fun setCharacteristic(index: Int) {
        val item = if (index > 0) utensilDetailedInfoUseCase.getCharacteristic(index - 1) else null
        utensilState = utensilState.copy(characteristic = item)
        view?.setCharacteristicText(item?.name ?: "")
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(PropertyValue.UTENSIL, PropertyValue.CHARACTERISTICS, item?.id, item?.name.orEmpty()))
    }

    private fun setSize(index: Int) {
        val item = if (index > 0) utensilDetailedInfoUseCase.getSize(index - 1) else null
        utensilState = utensilState.copy(size = item)
        view?.setSizeText(item?.name ?: "")
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(PropertyValue.UTENSIL, PropertyValue.UTENSIL_SIZE, item?.id, item?.name.orEmpty()))
    }

    /**
     * A selected suggestion wins over the typed text. With neither a selection nor a name, the
     * method returns without saving. A typed name is trimmed and keeps its plural form.
     */
    override fun onSaveClicked() {
        val selectedUtensil = suggestionsUseCase.selection.value?.value
        if (selectedUtensil == null && utensilState.name.default.isEmpty()) return
        val finalUtensil = utensilState.copy(
            name = selectedUtensil?.name ?: PluralizableName(utensilState.name.default.trim(), utensilState.name.many),
            utensilId = selectedUtensil?.id ?: utensilState.utensilId)
        // A utensil without draft id is new and added; one with a draft id replaces its earlier version.
        if (finalUtensil.draftId.isEmpty()) {
            stepEditUseCase.addUtensil(finalUtensil)
        } else {
            stepEditUseCase.updateUtensil(finalUtensil)
        }
    }

    /**
     * Deduplicates, so repeated calls with the same state do not redraw the view.
     */
    private fun updateState(state: UgcStepUtensilEditState) {
        if (currentState != state) {
            currentState = state
            view?.setScreenState(state)
        }
    }

    /**
     * A new name invalidates the utensil-specific extras, so they are nulled. Only the view fields
     * that held a value are blanked. The id is always replaced, with null when none is given.
     */
    private fun updateUtensil(utensilName: PluralizableName, id: String? = null) {
        utensilState = if (utensilName != utensilState.name) {
            if (utensilState.characteristic != null) {
                view?.setCharacteristicText("")
            }
            if (utensilState.additionalInformation != null) {
                view?.setAdditionalInfoText("")
            }
            if (utensilState.size != null) {
                view?.setSizeText ("")
            }
            utensilState.copy(name = utensilName, utensilId = id,
                size = null, additionalInformation = null, characteristic = null)
        } else {
            utensilState.copy(name = utensilName, utensilId = id)
        }
    }

    /**
     * Runs on every resume: it resubscribes and refills the view from utensilState, since the view
     * may have been recreated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        suggestionsUseCase.getState().subscribeBy { view?.showSuggestions(it) }.addTo(disposables)
        // Feeds only non-empty selections to the detailed-info use case, so characteristics and
        // sizes follow the chosen catalog utensil.
        suggestionsUseCase.selection.filter { it.value != null }.subscribeBy { utensil ->
            utensilDetailedInfoUseCase.updateUtensil(utensil.value!!)
        }.addTo(disposables)
        // combineLatest emits only after each of the three sources has emitted at least once, then
        // again on every change from any of them.
        Observables.combineLatest(suggestionsUseCase.selection,
            additionalInfoUseCase.getState(),
            utensilDetailedInfoUseCase.getState(),
            this::buildAdvancedSectionState).subscribeBy {
            view?.showAdvancedSection(it)
            // On a load error the view is scrolled so the error in the advanced section is
            // visible.
            if (it.isError) {
                view?.scrollToAdvancedSection()
            }
        }.addTo(disposables)
        view?.apply {
            setScreenState(currentState)
            setNameText(utensilState.name.default)
            setAmountText(utensilState.amount?.toString() ?: "")
            setSizeText(utensilState.size?.name ?: "")
            // Unlike amount and size, these two texts are set only when a value exists, so an
            // empty value leaves the view's current text as it is.
            utensilState.additionalInformation?.name?.let { setAdditionalInfoText(it) }
            utensilState.characteristic?.name?.let { setCharacteristicText(it) }
        }
    }

    /**
     * Error outranks loading. For example, additional info still loading while characteristics
     * failed gives isError. Additional info is offered only when either the selected suggestion or
     * utensilState carries a non-empty utensil id.
     */
    private fun buildAdvancedSectionState(
        suggestion: Optional<Utensil>,
        additionalInfo: AdditionalInfoState,
        characteristics: UtensilDetailedInfoState
    ): AdvancedSectionState =
        when {
            additionalInfo.isError || characteristics.isError ->
                AdvancedSectionState(isError = true)
            additionalInfo.isLoading || characteristics.isLoading ->
                AdvancedSectionState(isLoading = true)
            else -> AdvancedSectionState(
                availableAdditionalInfo = additionalInfo.additionalInfoNames.joinToString(),
                availableCharacteristics = characteristics.characteristicNames.joinToString(),
                hasCharacteristics = characteristics.characteristicNames.isNotEmpty(),
                hasSizes = characteristics.sizeNames.isNotEmpty(),
                hasAdditionalInfo = !suggestion.value?.id.isNullOrEmpty() || !utensilState.utensilId.isNullOrEmpty())
        }
}
