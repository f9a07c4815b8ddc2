/*
 * Hosts the utensil editor form and forwards every input event to a UgcStepUtensilEditPresenter,
 * which drives the views back through the ViewMethods setters. The presenter comes from
 * PresenterInjectionDelegate and receives the draft id from the intent, or an empty string when
 * the extra is absent. Its state is saved in onSaveInstanceState under "EXTRA_PRESENTER_STATE" and
 * handed back in onCreate before any listener is attached. setScreenState switches between the
 * suggestion list and the amount and advanced fields. Picker results from BottomSheetPickerDialog
 * return through onValuePicked.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.utensil

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerListener
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.addAfterTextChangedListener
import com.solrilia.kitchenstories.feature.common.util.view.hideSoftKeyboard
import com.solrilia.kitchenstories.feature.common.util.view.setImeActionDone
import com.solrilia.kitchenstories.feature.common.util.view.setOnClickOrFocusListener
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcUtensilEditBinding
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsState
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.AdvancedSectionState
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UgcStepUtensilEditPresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.UgcStepUtensilEditState
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil.ViewMethods
import com.solrilia.kitchenstories.feature.ugc.ui.common.UgcInputFilter
import com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions.SuggestionListAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar

/**
 * Edits one utensil of the step being edited: its name with suggestions, the amount and, once a
 * known utensil is picked, its size, characteristic and additional information. Opened with the
 * utensil's draft id in "extra_item_id", or without it for a new utensil.
 */
internal class UgcStepUtensilEditActivity : BaseToolbarActivity(), ViewMethods, BottomSheetPickerListener {

    /**
     * Inflated on first access. setContentView in onCreate is normally that access, and timerView,
     * contentView and the toolbar all come from this one inflation.
     */
    private val binding by lazy { ActivityUgcUtensilEditBinding.inflate(layoutInflater) }
    override val timerView: TimerView by lazy { binding.timerView }
    override val contentView: View by lazy { binding.coordinator }
    override fun getToolbarView(): MaterialToolbar = binding.toolbarLayout

    /**
     * The first lambda supplies this activity as the presenter's view; the trailing lambda
     * receives the presenter instance to hand it the item id.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        UgcStepUtensilEditPresenter::class.java
    ) { presenter ->
        presenter.setPresenterData(intent.getStringExtra("extra_item_id") ?: "")
    }

    private var suggestionsAdapter: SuggestionListAdapter? = null
    /**
     * Kept so that setNameText can detach and reattach exactly the listener added in onCreate.
     * Because it is lateinit, a setNameText call before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameTextWatcher: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The bundle holds the state only when the activity is recreated after
        // onSaveInstanceState; on a first launch the restore is skipped.
        savedInstanceState?.getParcelable<Parcelable>("EXTRA_PRESENTER_STATE")?.let {
            presenter.restoreState(it)
        }
        setTitle(R.string.ugc_utensil_edit_title)
        binding.utensilEditNameInput.run {
            // Typed text passes the length cap read from integer resource a and then
            // UgcInputFilter; input filters run in array order.
            filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.a)), UgcInputFilter())
            nameTextWatcher = addAfterTextChangedListener { presenter.onNameChanged(it) }
            setOnClickOrFocusListener { presenter.onNameFocused() }
            setImeActionDone(6) { presenter.onNameEditFinished() }
        }
        binding.utensilEditAmountInput.run {
            addAfterTextChangedListener { presenter.onAmountChanged(it) }
            setOnClickOrFocusListener { presenter.onAmountFocused() }
            // Finishing the amount only hides the keyboard and clears focus; unlike the name
            // input, it sends no finish event to the presenter.
            setImeActionDone(6) { hideKeyboardAndClearFocus() }
        }
        binding.utensilEditSuggestionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only when the user starts dragging the list, not when it settles or
                // flings.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboardAndClearFocus()
                }
            }
        })
        binding.utensilEditAdvancedButton.setOnClickListener { presenter.toggleAdvancedSection() }
        binding.utensilEditSizeInput.setOnClickListener { presenter.showSizePicker() }
        binding.utensilEditCharacteristicInput.setOnClickListener { presenter.showCharacteristicPicker() }
        binding.utensilEditAdditionalInfoInput.setOnClickListener { presenter.showAdditionalInfoPicker() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.a, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish follows onSaveClicked immediately, without waiting for any result from it.
        if (item.itemId == R.id.e) {
            presenter.onSaveClicked()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A true return from the presenter means it handled back itself; only false lets the
        // activity handle it.
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending suggestion work is cancelled before the adapter reference is dropped.
        presenter.cancelSuggestions()
        suggestionsAdapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_PRESENTER_STATE", presenter.saveState())
    }

    override fun onValuePicked(pickerType: BottomSheetPickerType, primaryPosition: Int, secondaryPosition: Int) {
        // Only the primary column's position is forwarded; secondaryPosition is ignored.
        presenter.onPickerValueSelected(pickerType, primaryPosition)
    }

    override fun setScreenState(screenState: UgcStepUtensilEditState) {
        // suggestionsShown and detailsShown test different enum values, so they are never both
        // true; any other state hides both parts.
        val suggestionsShown = screenState == UgcStepUtensilEditState.SUGGESTIONS
        val detailsShown = screenState == UgcStepUtensilEditState.ADVANCED_COLLAPSED ||
            screenState == UgcStepUtensilEditState.ADVANCED_EXPANDED
        binding.utensilEditSuggestionsSection.isVisible = suggestionsShown
        // Every state except SUGGESTIONS reports the dismissal, even when the list was already
        // hidden before.
        if (!suggestionsShown) presenter.onSuggestionsDismissed()
        binding.utensilEditAmountTitle.isVisible = detailsShown
        binding.utensilEditAmountInput.isVisible = detailsShown
        binding.utensilEditAdvancedButton.isVisible = detailsShown
        // The advanced content is open only in ADVANCED_EXPANDED. ADVANCED_COLLAPSED shows the
        // button with the section closed, and the false argument is passed through unchanged.
        binding.utensilEditAdvancedButton.setAdvancedContentVisible(
            screenState == UgcStepUtensilEditState.ADVANCED_EXPANDED,
            binding.utensilEditAdvancedSection,
            false
        )
        // Entering either details state moves focus away from the name input and hides the
        // keyboard.
        if (detailsShown) hideKeyboardAndClearFocus()
    }

    override fun setNameText(name: String) {
        binding.utensilEditNameInput.run {
            // The presenter's own text is not reported back as typing.
            removeTextChangedListener(nameTextWatcher)
            setText(name)
            addTextChangedListener(nameTextWatcher)
        }
    }

    override fun setAmountText(amount: String) {
        binding.utensilEditAmountInput.setText(amount)
    }

    override fun setSizeText(size: String) {
        binding.utensilEditSizeInput.setText(size)
    }

    override fun setCharacteristicText(name: String) {
        binding.utensilEditCharacteristicInput.setText(name)
    }

    override fun setAdditionalInfoText(info: String) {
        binding.utensilEditAdditionalInfoInput.setText(info)
    }

    override fun showAdvancedSection(state: AdvancedSectionState) {
        // The content shows only when loading is done, there is no error and additional info
        // exists; the indicator shows while loading unless an error is set. For example, isLoading
        // false, isError false and hasAdditionalInfo false hides both.
        binding.utensilEditAdvancedSectionContent.isVisible = !state.isLoading && !state.isError && state.hasAdditionalInfo
        binding.utensilEditAdvancedLoadingIndicator.isVisible = state.isLoading && !state.isError
        // The available values are set as hints, which a TextView displays only while its text is
        // empty.
        binding.utensilEditAdditionalInfoInput.hint = state.availableAdditionalInfo
        binding.utensilEditCharacteristicInput.hint = state.availableCharacteristics
        // Characteristic and size sections are shown from their own flags, independently of the
        // loading and error flags above.
        binding.utensilEditCharacteristicSection.isVisible = state.hasCharacteristics
        binding.utensilEditSizeSection.isVisible = state.hasSizes
        if (state.isError) {
            // An error shows an indefinite snackbar whose action calls onLoadDetails, which is
            // also the only way to dismiss it from here.
            showSnackBar(R.string.j, Snackbar.LENGTH_INDEFINITE, action = presenter::onLoadDetails, actionTextRes = R.string.h)
        }
    }

    override fun scrollToAdvancedSection() {
        // Requests the section's whole rectangle in its own coordinates, so that a scrolling
        // parent can bring it fully into view.
        binding.utensilEditAdvancedSection.requestRectangleOnScreen(
            android.graphics.Rect(0, 0, binding.utensilEditAdvancedSection.width, binding.utensilEditAdvancedSection.height)
        )
    }

    override fun showPicker(type: BottomSheetPickerType, column: PickerColumn) {
        BottomSheetPickerDialog.create(type, column).show(supportFragmentManager, "BottomSheetPickerDialog")
    }

    override fun showSuggestions(suggestionsState: SuggestionsState) {
        // The adapter is created on the first suggestions update and reused afterwards; onDestroy
        // clears the reference.
        if (suggestionsAdapter == null) {
            SuggestionListAdapter(
                R.string.ugc_utensil_suggestions_empty,
                R.string.ugc_utensil_suggestions_error,
                presenter::onSuggestionSelected,
                // searching the current name again is the retry
                presenter::onNameFocused
            ).also {
                suggestionsAdapter = it
                binding.utensilEditSuggestionsList.adapter = it
                binding.utensilEditSuggestionsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }
        }
        // Every update passes names, loading and error together, so the adapter always gets the
        // complete state.
        suggestionsAdapter?.updateItems(suggestionsState.suggestionNames, suggestionsState.isLoading, suggestionsState.isError)
    }

    private fun hideKeyboardAndClearFocus() {
        // Focus moves to the coordinator so that neither input keeps it once the keyboard is
        // hidden.
        binding.coordinator.requestFocus()
        hideSoftKeyboard()
    }
}
