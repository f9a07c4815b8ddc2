/*
 * Bottom sheet that shows one or two NumberPicker wheels built from PickerColumn arguments and
 * reports the chosen indices to its host. newInstance packs the type and columns into the
 * arguments bundle; onViewCreated reads them back, binds the first column, and either binds or
 * hides the second. The host listener is looked up in onResume and cleared in onPause, so a Done
 * click reaches the host only while the dialog is resumed.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.picker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.dialog.BaseBottomSheetDialogFragment
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.DialogUgcPickerBinding
import com.shawnlin.numberpicker.NumberPicker

/**
 * This is a simple bottom dialog
 * which allows picking one or two possible
 * values by holding two numeric pickers.
 */
class UgcPickerDialog : BaseBottomSheetDialogFragment(R.layout.dialog_ugc_picker) {

    // region fields

    private val binding: DialogUgcPickerBinding by viewBindingProperty(DialogUgcPickerBinding::bind)
    /**
     * Non-null only between onResume and onPause.
     */
    private var listener: UgcPickerListener? = null
    /**
     * Assigned only from the arguments in onViewCreated, so the dialog must be built with
     * newInstance before Done can be pressed.
     */
    private lateinit var type: UgcPickerType

    // endregion fields

    // region lifecycle

    override fun onPause() {
        super.onPause()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // An activity implementing the listener takes precedence over a parent fragment that also
        // implements it.
        val any = activity as? UgcPickerListener ?: (parentFragment as? UgcPickerListener)
        // Fails with IllegalArgumentException when neither host implements the listener.
        requireNotNull(any) { "Hosting Activity or Fragment should implement UgcPickerListener" }
        listener = any
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet at a fixed height; the step is skipped when no behaviour is available.
        bottomSheetBehavior?.peekHeight = resources.getDimensionPixelSize(R.dimen.ugc_picker_dialog_height)
        arguments?.let {
            type = it.getSerializable(EXTRA_TYPE) as UgcPickerType
            val firstDataIsNotValidError = "First column must be provided"
            // A missing first column fails with IllegalArgumentException carrying the message
            // above.
            val firstColumn = requireNotNull(it.getParcelable<PickerColumn>(EXTRA_FIRST_COLUMN)) { firstDataIsNotValidError }
            bindColumn(firstColumn, binding.ugcPickerFirstColumn, binding.ugcPickerFirstColumnName)
            // A null second column makes bindColumn hide the second wheel and its label.
            val second = it.getParcelable<PickerColumn>(EXTRA_SECOND_COLUMN)
            bindColumn(second, binding.ugcPickerSecondColumn, binding.ugcPickerSecondColumnName)
        }
        binding.doneButton.setOnClickListener {
            submitSelection()
        }
    }

    // endregion lifecycle

    // region event

    private fun submitSelection() {
        // Passes indices into each column's values, not the strings, so the host maps them back
        // through its own PickerColumn.
        this.listener?.onValuesPicked(type, binding.ugcPickerFirstColumn.value, binding.ugcPickerSecondColumn.value)
        dismiss()
    }

    // endregion event

    // region private

    private fun bindColumn(column: PickerColumn?, picker: NumberPicker, view: TextView) {
        // A null column always hides the second picker and label, whatever views were passed; only
        // the second column can be null, since the first is checked earlier.
        if (column != null) {
            picker.minValue = 0
            // Indices span the whole list, e.g. three values give a range of 0 to 2.
            picker.maxValue = column.values.size - 1
            picker.displayedValues = column.values.toTypedArray()
            // selected is an index into values, so it must lie inside that range.
            picker.value = column.selected
            picker.wrapSelectorWheel = false
            // Stops the picker's inner text field from taking focus, so values are chosen only by
            // scrolling.
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // An empty name hides the label instead of showing blank text.
            if (column.name.isEmpty()) {
                ViewHelper.hide(view)
            } else {
                ViewHelper.show(view)
                view.text = column.name
            }
        } else {
            // hide second picker
            ViewHelper.hide(binding.ugcPickerSecondColumn, binding.ugcPickerSecondColumnName)
        }
    }

    // endregion private

    // region companion
    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_FIRST_COLUMN = "EXTRA_FIRST_COLUMN"
        private const val EXTRA_SECOND_COLUMN = "EXTRA_SECOND_COLUMN"

        /**
         * Omitting the second column gives a single-wheel dialog.
         */
        fun newInstance(type: UgcPickerType, firstColumn: PickerColumn, column: PickerColumn? = null): UgcPickerDialog {
            return UgcPickerDialog().apply {
                arguments = bundleOf(
                    EXTRA_TYPE to type,
                    EXTRA_FIRST_COLUMN to firstColumn,
                    EXTRA_SECOND_COLUMN to column
                )
            }
        }
    }
    // endregion companion
}
