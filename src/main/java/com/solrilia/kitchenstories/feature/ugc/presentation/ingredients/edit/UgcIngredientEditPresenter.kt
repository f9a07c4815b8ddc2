/*
 * Backs the screen for editing one ingredient of a recipe draft: it keeps a working copy of the
 * ingredient, reacts to user input and saves the result through the UGC repository.
 * setPresenterData must run first, because it loads the draft ingredient that the resume handler
 * and most other methods read. Input arrives through the PresenterMethods callbacks, each of which
 * updates the copy and the view and sends a tracking event. The suggestion, characteristic,
 * additional-info and unit use cases supply Rx streams that feed the view and the advanced
 * section. The screen moves through four UI states: NAME_ONLY, SUGGESTIONS, MEASUREMENTS and
 * ADVANCED.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit

import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.common.model.Optional
import com.solrilia.kitchenstories.common.util.FractionHelper
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoState
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoType
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCaseMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCaseMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditUiState.ADVANCED
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditUiState.MEASUREMENTS
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditUiState.NAME_ONLY
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditUiState.SUGGESTIONS
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.ADDITIONAL_INFO
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.AMOUNT_ING
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.CHARACTERISTICS
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.COLLAPSE
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.EXPAND
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.INGREDIENT
import com.solrilia.kitchenstories.tracking.constants.PropertyValue.UNIT_ING

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Its constructor takes the repository, four use cases and tracking; all subscriptions go into the
 * base class's disposables.
 */
class UgcIngredientEditPresenter(
    private val ugcRepository: UgcRepositoryApi,
    private val suggestionsUseCase: SuggestionsUseCaseMethods<Ingredient>,
    private val characteristicUseCase: CharacteristicUseCaseMethods,
    private val additionalInfoUseCase: AdditionalInfoUseCaseMethods,
    private val unitUseCase: UnitUseCaseMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * Every edit replaces this with a copy, so it holds the whole pending result; it is not
     * initialised until setPresenterData or restoreState sets it.
     */
    private lateinit var draftIngredient: DraftIngredient

    // the view is only informed when the state actually changes
    private var uiState = NAME_ONLY
        set(value) {
            // Because unchanged values are skipped, onLifecycleResume calls showUiState itself to
            // draw the current state on a fresh view.
            if (field != value) {
                field = value
                view?.showUiState(value)
            }
        }

    // after the amount gains focus, a picked fraction replaces the whole-number part instead of adding to it
    private var amountInputReset = false
    /**
     * Set on focus and cleared by the first name change, so the start-typing event is sent once
     * per focus; amountEditPending does the same for the amount.
     */
    private var nameEditPending = false
    private var amountEditPending = false
    /**
     * Remembers whether the advanced section was open, so that leaving name input returns to
     * ADVANCED rather than MEASUREMENTS.
     */
    private var advancedExpanded = false

    /**
     * Subscribes to the use case streams and redraws the whole screen from draftIngredient on each
     * resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        suggestionsUseCase.state
            .subscribeBy(onNext = { view?.showSuggestions(it) })
            .addTo(disposables)

        // Only errors from the unit stream reach the view here; unit names are read on demand in
        // showUnitPicker.
        unitUseCase.state
            .subscribeBy(onNext = { if (it.isError) view?.showError() })
            .addTo(disposables)

        // combineLatest emits only after all three sources have emitted once, then on every
        // change; distinctUntilChanged drops repeated equal states so the view is not redrawn
        // needlessly.
        Observable.combineLatest(
            suggestionsUseCase.selection,
            additionalInfoUseCase.state,
            characteristicUseCase.state,
            ::mapToAdvancedState
        ).distinctUntilChanged()
            .subscribeBy(onNext = {
                view?.showAdvancedSection(it)

                if (it.isError) view?.showError()
            })
            .addTo(disposables)

        // An empty selection is dropped rather than clearing the list; a selected ingredient with
        // no characteristics sends an empty list.
        suggestionsUseCase.selection
            .filter { optionalIngredient -> optionalIngredient.value != null }
            .map { optionalIngredient -> optionalIngredient.value?.characteristics ?: listOf() }
            .subscribeBy(onNext = characteristicUseCase::setCharacteristics)
            .addTo(disposables)

        // The amount is shown formatted as a fraction, and an absent amount or unit shows as an
        // empty string.
        view?.apply {
            showUiState(uiState)
            showIngredientName(draftIngredient.name.default)
            showAmount(draftIngredient.amount?.let { FractionHelper.format(it) } ?: "")
            showUnit(draftIngredient.unit?.name?.default ?: "")
            draftIngredient.additionalInformation?.let { showAdditionalInfo(it.name) }
            draftIngredient.characteristic?.let { showCharacteristic(it.name) }
        }
    }

    /**
     * Merges three sources into one state for the advanced section, where an error in either
     * loaded list wins over loading, and loading wins over content.
     */
    private fun mapToAdvancedState(
        matchedSuggestion: Optional<Ingredient>,
        additionalInfoState: AdditionalInfoState,
        characteristicState: CharacteristicState
    ): AdvancedSectionState {
        val error = additionalInfoState.isError || characteristicState.isError
        val loading = additionalInfoState.isLoading || characteristicState.isLoading
        return if (error) {
            AdvancedSectionState(isError = true)
        } else if (loading) {
            AdvancedSectionState(isLoading = true)
        } else {
            // Names are joined with the default ", " separator.
            AdvancedSectionState(
                availableAdditionalInfo = additionalInfoState.additionalInfoNames.joinToString(),
                availableCharacteristics = characteristicState.characteristicNames.joinToString(),
                hasCharacteristics = characteristicState.characteristicNames.any(),
                isVisible = !matchedSuggestion.value?.id.isNullOrEmpty() || !draftIngredient.ingredientId.isNullOrEmpty()
            )
        }
    }

    /**
     * Marks the next picked fraction as replacing the amount, and arms the one-time start-typing
     * event for the amount.
     */
    override fun onAmountFocused() {
        amountInputReset = true
        amountEditPending = true
    }

    /**
     * Reloads all three option lists; characteristics depend on the current ingredientId.
     */
    override fun onAdvancedSectionReset() {
        additionalInfoUseCase.loadAdditionalInfo(AdditionalInfoType.INGREDIENTS)
        characteristicUseCase.loadCharacteristics(draftIngredient.ingredientId)
        unitUseCase.loadUnits()
    }

    /**
     * The fraction is added to the whole-number part of the amount, unless the amount was just
     * focused. For example, if the amount is 2.5 and parse yields 0.25, the result is 2 + 0.25 =
     * 2.25; directly after focus it is 0.25.
     */
    override fun addFraction(fraction: String) {
        val fractionValue = FractionHelper.parse(fraction)
        val current = if (amountInputReset) 0 else draftIngredient.amount?.toInt() ?: 0
        draftIngredient = draftIngredient.copy(amount = current + fractionValue)
        view?.showAmount(draftIngredient.amount?.let { FractionHelper.format(it) } ?: "")
    }

    override fun showCharacteristicsPicker() {
        // The value is read once from the use case state; if nothing has loaded yet, no picker
        // opens.
        val characteristics = characteristicUseCase.state.value?.characteristicNames
        if (characteristics != null) {
            view?.showPicker(
                BottomSheetPickerType.CHARACTERISTICS,
                PickerColumn(
                    characteristics.toMutableList().apply { add(0, "---") },
                    selected = characteristics.indexOf(draftIngredient.characteristic?.name) + 1
                )
            )
        }
    }

    override fun showAdditionalInfoPicker() {
        val additionalInfo = additionalInfoUseCase.state.value?.additionalInfoNames
        if (additionalInfo != null) {
            view?.showPicker(
                BottomSheetPickerType.ADDITIONAL_INFORMATION,
                PickerColumn(
                    additionalInfo.toMutableList().apply { add(0, "---") },
                    selected = additionalInfo.indexOf(draftIngredient.additionalInformation?.name) + 1
                )
            )
        }
    }

    override fun showUnitPicker() {
        // An empty unit list is treated like an unloaded one, and no picker is shown.
        val names: List<String>? = unitUseCase.state.value?.unitNames?.takeIf { it.isNotEmpty() }
        if (names != null) {
            view?.showPicker(
                BottomSheetPickerType.INGREDIENT_UNIT,
                PickerColumn(
                    names.toMutableList().apply { add(0, "---") },
                    selected = names.indexOf(draftIngredient.unit?.name?.default) + 1
                )
            )
        }
    }

    /**
     * Only valid while the measurement area is shown; calling it in NAME_ONLY or SUGGESTIONS
     * throws.
     */
    override fun toggleAdvancedSection() {
        uiState = when (uiState) {
            MEASUREMENTS -> ADVANCED
            ADVANCED -> MEASUREMENTS
            else -> throw IllegalStateException("Invalid screen state while trying to toggle advanced section")
        }

        advancedExpanded = uiState == ADVANCED

        trackingApi.track(UgcTrackEvent.INSTANCE.ugcAdvancedButton(INGREDIENT, if (advancedExpanded) EXPAND else COLLAPSE))
    }

    /**
     * Undoes the "---" offset added by the show*Picker methods: row 0 clears the field, and row n
     * reads entry n - 1 from the use case. For example, row 2 in [---, g, kg] gives getUnitAt(1),
     * which is kg.
     */
    override fun onPickerItemSelected(type: BottomSheetPickerType, selectedItem: Int) {
        when (type) {
            BottomSheetPickerType.ADDITIONAL_INFORMATION -> {
                val additionalInfo =
                    if (selectedItem > 0) additionalInfoUseCase.getAdditionalInfoAt(selectedItem - 1) else null
                draftIngredient = draftIngredient.copy(additionalInformation = additionalInfo)
                view?.showAdditionalInfo(additionalInfo?.name ?: "")
                trackingApi.track(
                    UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(
                        INGREDIENT,
                        ADDITIONAL_INFO,
                        additionalInfo?.id,
                        additionalInfo?.name ?: ""
                    )
                )
            }
            BottomSheetPickerType.CHARACTERISTICS -> {
                val characteristic =
                    if (selectedItem > 0) characteristicUseCase.getCharacteristicAt(selectedItem - 1) else null
                draftIngredient = draftIngredient.copy(characteristic = characteristic)
                view?.showCharacteristic(characteristic?.name ?: "")
                trackingApi.track(
                    UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(
                        INGREDIENT,
                        CHARACTERISTICS,
                        characteristic?.id,
                        characteristic?.name ?: ""
                    )
                )
            }
            BottomSheetPickerType.INGREDIENT_UNIT -> {
                val unit = if (selectedItem > 0) unitUseCase.getUnitAt(selectedItem - 1) else null
                draftIngredient = draftIngredient.copy(unit = unit)
                view?.showUnit(unit?.name?.default ?: "")
                trackingApi.track(UgcTrackEvent.INSTANCE.ugcPickerAdvancedButton(INGREDIENT, UNIT_ING, unit?.id, unit?.name?.default ?: ""))
            }
            else -> throw IllegalArgumentException("UgcPickerType $type is not supported here")
        }
    }

    /**
     * Reopens the suggestion list for a name that is already there; with an empty name the state
     * is left alone.
     */
    override fun onNameFocused() {
        if (draftIngredient.name.default.isNotEmpty()) {
            uiState = SUGGESTIONS
            suggestionsUseCase.search(draftIngredient.name.default, false)
        }

        nameEditPending = true
    }

    override fun onNameChanged(newName: String) {
        // Ignores echoes of the current name so that the search, the draft reset and the state
        // change do not run again.
        if (newName == draftIngredient.name.default) return

        suggestionsUseCase.search(newName, true)
        // A typed name carries no ingredientId, so the id and the advanced selections tied to it
        // are dropped.
        updateDraftName(PluralizableName(newName))
        uiState = if (newName.isNotEmpty()) SUGGESTIONS else NAME_ONLY

        if (nameEditPending) {
            nameEditPending = false
            trackingApi.track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(INGREDIENT))
        }
    }

    /**
     * An empty name keeps the user in name input.
     */
    override fun onNameInputDone() {
        if (draftIngredient.name.default.isNullOrEmpty()) return

        uiState = if (advancedExpanded) ADVANCED else MEASUREMENTS

        trackingApi.track(UgcTrackEvent.INSTANCE.ugcKeywordNotification(draftIngredient.name.default, INGREDIENT))
    }

    /**
     * An empty field stores null instead of parsing. After typing, fractions add to the whole part
     * again.
     */
    override fun setAmount(amount: String) {
        draftIngredient = draftIngredient.copy(amount = if (amount.isEmpty()) null else FractionHelper.parse(amount))
        amountInputReset = false

        if (amountEditPending) {
            amountEditPending = false
            trackingApi.track(UgcTrackEvent.INSTANCE.ugcStartTypingNotification(AMOUNT_ING))
        }
    }

    /**
     * The suggestion use case resolves the picked name to an ingredient, whose name and id replace
     * the draft's.
     */
    override fun onIngredientSelected(ingredientName: String) {
        view?.showIngredientName(ingredientName)
        val selectedSuggestion = suggestionsUseCase.selectSuggestion(ingredientName)
        updateDraftName(selectedSuggestion.name, selectedSuggestion.id)
        uiState = if (advancedExpanded) ADVANCED else MEASUREMENTS
        trackingApi.track(UgcTrackEvent.INSTANCE.ugcSuggestionButton(INGREDIENT, ingredientName, selectedSuggestion.id))
    }

    override fun clearSuggestions() {
        suggestionsUseCase.cancel()
    }

    /**
     * Does the same as clearSuggestions.
     */
    override fun cancelSuggestions() {
        suggestionsUseCase.cancel()
    }

    /**
     * Returns true to consume back while suggestions are open, closing them the same way as
     * finishing name input.
     */
    override fun onBackPressed(): Boolean {
        if (uiState == SUGGESTIONS) {
            onNameInputDone()
            return true
        }

        return false
    }

    /**
     * Saves only when a suggestion is selected or a name was typed. A selected suggestion's name
     * and id take precedence over the draft's.
     */
    override fun saveIngredient() {
        val selection = suggestionsUseCase.selection.value?.value
        if (selection != null || draftIngredient.name.default.length > 0) {
            // Trims only the default form of a typed name; the plural form is kept as it is.
            val name = selection?.name ?: PluralizableName(draftIngredient.name.default.trim(), draftIngredient.name.many)
            val id = selection?.id ?: draftIngredient.ingredientId

            val ingredient = draftIngredient.copy(name = name, ingredientId = id)

            // An empty draftId is added as a new ingredient, and any other value updates the
            // existing one; setPresenterData creates such a blank draft when no ingredient
            // matches.
            if (ingredient.draftId.isEmpty()) {
                ugcRepository.addIngredient(ingredient)
            } else {
                ugcRepository.updateIngredient(ingredient)
            }
        }
    }

    /**
     * Changing the name invalidates the characteristic and additional info, so both are cleared in
     * the draft and blanked in the view. ingredientId is overwritten in both branches, so it
     * becomes null unless one is passed in.
     */
    private fun updateDraftName(name: PluralizableName, ingredientId: String? = null) {
        draftIngredient = if (name != draftIngredient.name) {
            if (draftIngredient.characteristic != null) view?.showCharacteristic("")
            if (draftIngredient.additionalInformation != null) view?.showAdditionalInfo("")

            draftIngredient.copy(
                name = name,
                ingredientId = ingredientId,
                additionalInformation = null,
                characteristic = null
            )
        } else {
            draftIngredient.copy(
                name = name,
                ingredientId = ingredientId
            )
        }
    }

    /**
     * Stores the draft and the UI state together, so both come back after recreation.
     */
    override fun saveState(): Parcelable = UgcIngredientEditPresenterState(draftIngredient, uiState)

    override fun restoreState(savedState: Parcelable) {
        if (savedState is UgcIngredientEditPresenterState) {
            draftIngredient = savedState.ingredient
            uiState = savedState.screenState
            // Only MEASUREMENTS and ADVANCED tell whether the section was expanded.
            if (uiState == ADVANCED || uiState == MEASUREMENTS) advancedExpanded = uiState == ADVANCED
        }
    }

    /**
     * Reads a single snapshot of the draft recipe with take(1) and picks the ingredient whose
     * draftId matches; later draft updates are ignored.
     */
    fun setPresenterData(ingredientId: String) {
        ugcRepository
            .draftState
            .take(1)
            .map { draftRecipe ->
                draftRecipe.ingredients.find { it.draftId == ingredientId }
                    ?: DraftIngredient(draftId = "", name = PluralizableName(default = ""))
            }
            .subscribeBy(onNext = {
                draftIngredient = it
                uiState = when {
                    // Chooses the starting state: no name means NAME_ONLY, and a name with no
                    // advanced values means MEASUREMENTS. Any characteristic or additional info
                    // opens ADVANCED and marks it as expanded.
                    it.name.default.isNullOrEmpty() -> NAME_ONLY
                    it.additionalInformation == null && it.characteristic == null -> MEASUREMENTS
                    else -> ADVANCED.also { advancedExpanded = true }
                }

                characteristicUseCase.loadCharacteristics(it.ingredientId)
                additionalInfoUseCase.loadAdditionalInfo(AdditionalInfoType.INGREDIENTS)
                unitUseCase.loadUnits()
            })
            .addTo(disposables)
    }

}
