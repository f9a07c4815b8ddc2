/*
 * Edits a single ingredient. The presenter is injected with the item id taken from the intent and
 * drives the screen through ViewMethods: showUiState switches between the name-only, suggestions
 * and form layouts, and the other show methods fill the inputs. Every user action on the name,
 * amount, fraction, unit, characteristic and additional-info inputs is forwarded to the presenter
 * and changes no state here. The presenter's state goes into the saved-instance Bundle under
 * "EXTRA_PRESENTER_STATE" and is restored from it in onCreate.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt
import com.solrilia.kitchenstories.feature.common.util.view.hideSoftKeyboard
import com.solrilia.kitchenstories.feature.common.util.view.resetFocusDelayed
import com.solrilia.kitchenstories.feature.common.util.view.setImeActionDone
import com.solrilia.kitchenstories.feature.common.util.view.setKeepScreenOn
import com.solrilia.kitchenstories.feature.common.util.view.setOnClickOrFocusListener
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcIngredientEditBinding
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsState
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.AdvancedSectionState
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.PresenterMethods
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditUiState
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.ViewMethods
import com.solrilia.kitchenstories.feature.ugc.ui.common.AmountInputFilter
import com.solrilia.kitchenstories.feature.ugc.ui.common.UgcInputFilter
import com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions.SuggestionListAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar

/**
 * Implements ViewMethods so the presenter can render into it, and BottomSheetPickerListener so
 * picker selections can be passed on through onValuePicked.
 */
internal class UgcIngredientEditActivity : BaseToolbarActivity(), ViewMethods, BottomSheetPickerListener {

    override val timerView: TimerView by lazy { binding.timerView }
    override val contentView: View by lazy { binding.coordinator }
    override fun getToolbarView(): MaterialToolbar = binding.toolbarLayout
    private val binding by lazy { ActivityUgcIngredientEditBinding.inflate(layoutInflater) }

    /**
     * The trailing lambda hands the presenter the "extra_item_id" string extra; a missing extra
     * becomes an empty string, so setPresenterData never receives null.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        UgcIngredientEditPresenter::class.java
    ) { presenter ->
        val id = intent.getStringExtra("extra_item_id")
        presenter.setPresenterData(id ?: "")
    }

    /**
     * Created on the first showSuggestions call and cleared in onDestroy.
     */
    private var suggestionsAdapter: SuggestionListAdapter? = null

    /**
     * Both stay null until onCreateOptionsMenu finds them; updateMenuItems handles that window
     * with a delayed retry.
     */
    private var closeMenuItem: MenuItem? = null
    private var confirmMenuItem: MenuItem? = null

    /**
     * Holds the last state rendered by showUiState and starts as NAME_ONLY; showAdvancedSection
     * and updateAdvancedButton read it, so it must be updated only after rendering.
     */
    private var uiState = UgcIngredientEditUiState.NAME_ONLY

    /**
     * Assigned in setUpIngredientNameInput during onCreate, so showIngredientName must not run
     * before onCreate.
     */
    private lateinit var ingredientNameTextWatcher: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.a, R.anim.c)
        // The presenter is restored before the inputs and listeners are set up below.
        savedInstanceState?.getParcelable<Parcelable>("EXTRA_PRESENTER_STATE")?.let {
            presenter.restoreState(it)
        }
        ViewExtensionsKt.drawBehindStatusBar(binding.coordinator, listOf(toolbarView), null)

        // With the layout animation removed, children of the container appear and disappear
        // without that container's animation.
        binding.ingredientEditContainer.layoutAnimation = null

        setTitle(R.string.q)

        setUpIngredientNameInput()
        setUpAmountInput()
        // Starting a drag on the suggestions list hides the keyboard and moves focus off the name
        // field.
        binding.ingredientEditSuggestionsSectionList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboardAndClearFocus()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
        )

        binding.ingredientEditAdvancedButton.setOnClickListener(::onAdvancedButtonClicked)
        binding.noteEdit.setOnClickListener(::onUnitClicked)
        binding.ingredientEditCharacteristicSectionInput.setOnClickListener(::onCharacteristicClicked)
        binding.nameEdit.setOnClickListener(::onIngredientNameClicked)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.a, menu)
        // Each field is set only when the item exists in the inflated menu; a missing item leaves
        // it null.
        menu?.findItem(R.id.e)?.let { closeMenuItem = it }
        menu?.findItem(R.id.d)?.let { confirmMenuItem = it }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        suggestionsAdapter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // R.id.e saves the ingredient, then finishes with the same exit transition used by
            // back.
            item.itemId == R.id.e -> {
                presenter.saveIngredient()
                finish()
                overridePendingTransition(R.anim.c, R.anim.b)
                true
            }
            // R.id.d is handled like the done action in the name field.
            item.itemId == R.id.d -> {
                presenter.onNameInputDone()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The presenter returns true when it handled back itself; only when it returns false does
        // the activity close with the exit animation.
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
            overridePendingTransition(R.anim.c, R.anim.b)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads.
        outState.putParcelable("EXTRA_PRESENTER_STATE", presenter.saveState())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.setKeepScreenOn()
    }

    private fun setUpAmountInput() {
        binding.amountEdit.run {
            // The listener returns the insets unchanged, so it only adjusts the fraction buttons
            // and focus.
            setOnApplyWindowInsetsListener { view, insets ->

                // Determine if keyboard is visible by its insets.
                val isKeyboardVisible =
                    insets.systemWindowInsetBottom > insets.stableInsetBottom && isFocused

                // Move the fraction buttons up by the bottom inset.
                val params = binding.fractionButtons.layoutParams as ViewGroup.MarginLayoutParams
                // The margin equals the full bottom inset, so the fraction buttons sit just above
                // the keyboard when it is open.
                params.bottomMargin = insets.systemWindowInsetBottom
                binding.fractionButtons.layoutParams = params

                binding.fractionButtons.isVisible = isKeyboardVisible
                // Once the keyboard is gone, the amount field does not keep its focus.
                if (!isKeyboardVisible) {
                    clearFocus()
                }
                insets
            }
            // AmountInputFilter runs first, then input is capped at 5 characters, so "12.25" fits
            // but "100.25" cannot be typed.
            filters = arrayOf(
                AmountInputFilter(true),
                InputFilter.LengthFilter(5)
            )
            // Every text change is pushed to the presenter as it happens.
            addAfterTextChangedListener {
                presenter.setAmount(it)
            }
            setOnClickOrFocusListener {
                presenter.onAmountFocused()
            }
            setImeActionDone(2) {
                hideKeyboardAndClearFocus()
            }
        }
        // A tapped fraction is sent to the presenter, and the keyboard is hidden afterwards.
        binding.fractionButtons.onFractionClicked = {
            presenter.addFraction(it)
            hideKeyboardAndClearFocus()
        }
    }

    private fun setUpIngredientNameInput() {
        binding.emojiEdit.run {
            resetFocusDelayed()
            // The maximum name length comes from an integer resource rather than a constant.
            val maxSignCount = resources.getInteger(R.integer.a)
            filters = arrayOf(
                InputFilter.LengthFilter(maxSignCount),
                UgcInputFilter()
            )
            // The watcher is kept so showIngredientName can detach and reattach it.
            ingredientNameTextWatcher = addAfterTextChangedListener {
                presenter.onNameChanged(it)
            }
            setOnClickOrFocusListener {
                presenter.onNameFocused()
            }
            // The done action confirms the name, the same call the R.id.d menu item makes.
            setImeActionDone(32) {
                presenter.onNameInputDone()
            }
        }
    }

    private fun onAdvancedButtonClicked(view: View) {
        presenter.toggleAdvancedSection()
    }

    private fun onUnitClicked(view: View) {
        presenter.showUnitPicker()
    }

    private fun onCharacteristicClicked(view: View) {
        presenter.showCharacteristicsPicker()
    }

    private fun onIngredientNameClicked(view: View) {
        presenter.showAdditionalInfoPicker()
    }

    /**
     * Passes the picker type and primary position to the presenter.
     */
    override fun onValuePicked(pickerType: BottomSheetPickerType, primaryPosition: Int, secondaryPosition: Int) {
        presenter.onPickerItemSelected(pickerType, primaryPosition)
    }

    override fun showUiState(state: UgcIngredientEditUiState) {
        when (state) {
            // NAME_ONLY: close item hidden, confirm item shown but disabled, and both the form and
            // the options layouts hidden.
            UgcIngredientEditUiState.NAME_ONLY -> {
                toolbarView.setNavigationIcon(R.drawable.c)
                updateMenuItems(false, true, false)
                ViewHelper.hide(binding.formLayout, binding.optionsLayout)
            }
            // SUGGESTIONS: confirm item shown and enabled, and only the options layout with the
            // suggestion list visible.
            UgcIngredientEditUiState.SUGGESTIONS -> {
                toolbarView.setNavigationIcon(R.drawable.b)
                updateMenuItems(false, true, true)
                ViewHelper.hide(binding.formLayout)
                ViewHelper.show(binding.optionsLayout)
            }
            // MEASUREMENTS and ADVANCED: close item shown and enabled, confirm item hidden, the
            // form visible and the keyboard dismissed.
            UgcIngredientEditUiState.MEASUREMENTS, UgcIngredientEditUiState.ADVANCED -> {
                toolbarView.setNavigationIcon(R.drawable.c)
                updateMenuItems(true, false, false)
                ViewHelper.show(binding.formLayout)
                ViewHelper.hide(binding.optionsLayout)
                // uiState still holds the previous state here, because the assignment below comes
                // after the when, so the button can tell which transition is happening.
                updateAdvancedButton(uiState, state)
                hideKeyboardAndClearFocus()
            }
            else -> {
            }
        }
        uiState = state
    }

    override fun showAmount(amount: String) {
        binding.amountEdit.setText(amount)
    }

    override fun showAdditionalInfo(name: String) {
        binding.nameEdit.setText(name)
    }

    override fun showCharacteristic(name: String) {
        binding.ingredientEditCharacteristicSectionInput.setText(name)
    }

    override fun showUnit(unit: String) {
        binding.noteEdit.setText(unit)
    }

    override fun showAdvancedSection(state: AdvancedSectionState) {
        // The button shows while the section is visible or loading; the section itself also
        // requires the ADVANCED state.
        binding.ingredientEditAdvancedButton.isVisible = state.isVisible || state.isLoading
        binding.ingredientEditAdvancedSection.isVisible = uiState == UgcIngredientEditUiState.ADVANCED && (
            state.isVisible ||
                state.isLoading
            )

        // Example: isVisible true, isLoading true, isError false shows the button, hides the
        // content and shows the loading indicator; once loading ends, the content appears and the
        // indicator hides.
        binding.ingredientEditAdvancedSectionContent.isVisible = state.isVisible && !state.isLoading && !state.isError
        binding.ingredientEditAdvancedLoadingIndicator.isVisible = state.isLoading && !state.isError

        // The hints show the options available for the additional-info and characteristic inputs.
        binding.nameEdit.hint = state.availableAdditionalInfo

        binding.ingredientEditCharacteristicSectionInput.hint = state.availableCharacteristics
        // Both the characteristic input and its title are hidden when there are no
        // characteristics.
        binding.ingredientEditCharacteristicSectionInput.isVisible = state.hasCharacteristics
        binding.ugcIngredientEditCharacteristicSectionTitle.isVisible = state.hasCharacteristics
    }

    override fun showError() {
        // The snackbar stays up until dismissed, and its action resets the advanced section
        // through the presenter.
        showSnackBar(R.string.j, Snackbar.LENGTH_INDEFINITE, action = presenter::onAdvancedSectionReset, actionTextRes = R.string.h)
    }

    override fun showIngredientName(text: String) {
        binding.emojiEdit.run {
            // The watcher is detached so that setting text from code does not call
            // presenter.onNameChanged again; it is reattached right after.
            removeTextChangedListener(ingredientNameTextWatcher)
            setText(text)
            addTextChangedListener(ingredientNameTextWatcher)
        }
    }

    override fun showSuggestions(state: SuggestionsState) {
        // Each call after the first reuses the same adapter and only updates its items.
        initIngredientSuggestionsAdapterIfNeeded()
        suggestionsAdapter?.updateItems(state.suggestionNames, state.isLoading, state.isError)
    }

    override fun showPicker(type: BottomSheetPickerType, column: PickerColumn) {
        // Each call creates and shows a new dialog under this tag.
        BottomSheetPickerDialog.create(type, column).show(supportFragmentManager, "BottomSheetPickerDialog")
    }

    private fun initIngredientSuggestionsAdapterIfNeeded() {
        if (suggestionsAdapter == null) {
            // The adapter, the list's adapter and its vertical layout manager are set together,
            // only once.
            SuggestionListAdapter(
                R.string.p,
                R.string.k,
                presenter::onIngredientSelected,
                // searching the current name again is the retry
                presenter::onNameFocused
            ).also {
                suggestionsAdapter = it
                binding.ingredientEditSuggestionsSectionList.adapter = it
                binding.ingredientEditSuggestionsSectionList.layoutManager = LinearLayoutManager(
                    this@UgcIngredientEditActivity,
                    RecyclerView.VERTICAL, false
                )
            }
        }
    }

    private fun updateAdvancedButton(currentState: UgcIngredientEditUiState, state: UgcIngredientEditUiState) {
        // True when the form was already showing before this change. Example: MEASUREMENTS to
        // ADVANCED passes (true, section, true), and SUGGESTIONS to MEASUREMENTS passes (false,
        // section, false).
        val isCurrentMeasurementsState = currentState == UgcIngredientEditUiState.MEASUREMENTS ||
            currentState == UgcIngredientEditUiState.ADVANCED
        binding.ingredientEditAdvancedButton.setAdvancedContentVisible(
            state == UgcIngredientEditUiState.ADVANCED,
            binding.ingredientEditAdvancedSection,
            isCurrentMeasurementsState
        )
    }

    private fun updateMenuItems(show: Boolean, showConfirm: Boolean, enableConfirm: Boolean) {
        // set menu icon visibility & state immediately, without the delay
        if (closeMenuItem != null && confirmMenuItem != null) {
            // The first item's visible and enabled flags are both set from show.
            closeMenuItem?.setMenuItemState(show, show)
            confirmMenuItem?.setMenuItemState(showConfirm, enableConfirm)
        } else {
            Handler().postDelayed({
                closeMenuItem?.setMenuItemState(show, show)
                confirmMenuItem?.setMenuItemState(showConfirm, enableConfirm)
            }, 200)
        }
    }

    private fun MenuItem.setMenuItemState(show: Boolean, enable: Boolean) {
        isVisible = show
        isEnabled = enable
    }

    // Moves the focus to the surrounding container and hides the keyboard
    private fun hideKeyboardAndClearFocus() {
        // The container takes focus, so the edit fields lose it before the keyboard is hidden.
        binding.ingredientEditContainer.requestFocus()
        hideSoftKeyboard()
    }
}
