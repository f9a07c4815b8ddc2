/*
 * Runs an oven control screen. The view model is started with a required list of ovens from the
 * fragment arguments. Tapping a field opens a bottom-sheet picker for oven, program, temperature
 * or timer, and each picked value goes back to the view model. Three view model flows drive the
 * UI: loading shows or hides a progress dialog, errors show snackbars, and UI state fills the text
 * fields and send button. The pickers and the progress dialog are added to the child fragment
 * manager under fixed tags.
 */
package com.solrilia.kitchenstories.feature.homeconnect.ui.ovencontrol

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerListener
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.homeconnect.R
import com.solrilia.kitchenstories.feature.homeconnect.databinding.FragmentOvenControlBinding
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.OvenControlUiState
import com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol.OvenControlViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OvenControlFragment : BaseToolbarFragment(R.layout.fragment_oven_control), BottomSheetPickerListener {
    override fun getTransition(): FragmentTransition = getSecondaryTransition()
    private val binding by viewBindingProperty(FragmentOvenControlBinding::bind)
    /**
     * The initialiser passes the parcelable oven list to initOvens, and requireNotNull throws
     * IllegalArgumentException with the given message if the arguments or the EXTRA_OVENS entry
     * are missing.
     */
    private val viewModel by ViewModelInjectionDelegate(OvenControlViewModel::class.java) {
        it.initOvens(
            requireNotNull(arguments?.getParcelableArrayList(EXTRA_OVENS)) {
                "Oven control screen needs a list of ovens"
            }
        )
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    private fun toggleProgressDialog(isVisible: Boolean) {
        if (isVisible) {
            // The tag lookup stops a second progress dialog from stacking when loading emits true
            // repeatedly or a dialog was restored with the child fragment manager.
            if (childFragmentManager.findFragmentByTag(FRAGMENT_PROGRESS_TAG) == null) {
                ProgressDialogFragment().show(childFragmentManager, FRAGMENT_PROGRESS_TAG)
            }
        } else {
            // The safe cast makes a missing fragment, or one of another type under the tag, give
            // null, so dismiss is skipped.
            val controlsDialogFragment =
                childFragmentManager.findFragmentByTag(FRAGMENT_PROGRESS_TAG) as? ProgressDialogFragment
            controlsDialogFragment?.dismiss()
        }
    }

    private fun showAppliancePicker() {
        showPicker(BottomSheetPickerType.APPLIANCE, viewModel.ovenColumn)
    }

    private fun showProgramPicker() {
        showPicker(BottomSheetPickerType.PROGRAM, viewModel.programColumn)
    }

    private fun showTemperaturePicker() {
        showPicker(BottomSheetPickerType.TEMPERATURE, viewModel.temperatureColumn)
    }

    private fun showTimerPicker() {
        val timerPicker = viewModel.durationColumns
        // durationColumns is a pair whose first column is asserted non-null and throws a
        // NullPointerException if null, while a null second column opens a one-column timer
        // picker.
        showPicker(BottomSheetPickerType.TIMER, timerPicker.first!!, timerPicker.second)
    }

    /**
     * secondColumn defaults to null, so the appliance, program and temperature pickers show a
     * single column.
     */
    private fun showPicker(type: BottomSheetPickerType, firstColumn: PickerColumn, secondColumn: PickerColumn? = null) {
        BottomSheetPickerDialog.create(type, firstColumn, secondColumn).show(childFragmentManager, FRAGMENT_BOTTOM_SHEET_PICKER_DIALOG)
    }

    private fun bindUiState(uiState: OvenControlUiState) {
        // The oven, program, temperature and time values go into ovenText, temperatureText,
        // statusText and hintText in that order, matching the pickers those views open.
        binding.ovenText.text = uiState.selectedOven
        binding.temperatureText.text = uiState.selectedProgram
        binding.statusText.text = uiState.selectedTemperature
        binding.hintText.text = uiState.selectedTime
        binding.button.isEnabled = uiState.isSendCommandButtonEnabled

        // With invalid program options the temperature and timer fields lose their click
        // listeners. Until the first state arrives they keep the listeners set in onViewCreated.
        if (uiState.isProgramOptionsValid) {
            binding.statusText.setOnClickListener { showTemperaturePicker() }
            binding.hintText.setOnClickListener { showTimerPicker() }
        } else {
            binding.statusText.setOnClickListener(null)
            binding.hintText.setOnClickListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.homeconnect_oven_control_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_navigation)

        binding.ovenText.setOnClickListener { showAppliancePicker() }
        binding.temperatureText.setOnClickListener { showProgramPicker() }
        binding.statusText.setOnClickListener { showTemperaturePicker() }
        binding.hintText.setOnClickListener { showTimerPicker() }
        binding.button.setOnClickListener { viewModel.onSendCommandButtonClicked() }

        // launchWhenStarted pauses collection while the view is below STARTED, so no dialog
        // transaction or snackbar is attempted when stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadingFlow.collect { toggleProgressDialog(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorMessagesFlow.collect { snackbarMessage ->
                binding.root.showSnackbar(snackbarMessage)
            }
        }

        // Plain launch keeps binding state even while stopped, and is cancelled when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { bindUiState(it) }
        }
    }

    override fun onValuePicked(type: BottomSheetPickerType, firstColumn: Int, secondColumn: Int) {
        viewModel.onPickerValueSelected(type, firstColumn, secondColumn)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to this screen is tracked again.
        viewModel.trackPage()
    }

    companion object {
        private const val EXTRA_OVENS = "EXTRA_OVENS"
        private const val FRAGMENT_PROGRESS_TAG = "ProgressDialog"
        private const val FRAGMENT_BOTTOM_SHEET_PICKER_DIALOG = "BottomSheetPickerDialog"
    }
}
