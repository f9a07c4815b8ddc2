/*
 * Shows a bottom sheet with one or two wheel pickers and reports the chosen indices to its host.
 * create packs the type and the columns into the arguments, and onViewCreated reads them back and
 * binds each column to a picker and a label. The button hands the type and both picker values to
 * the listener, then dismisses. The listener is looked up again on each resume, first on the
 * hosting activity and then on the parent fragment, and is cleared on pause, so a selection made
 * while paused reaches no one.
 */
package com.solrilia.kitchenstories.feature.common.dialog.picker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogBottomSheetPickerBinding
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseBottomSheetDialogFragment
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.shawnlin.numberpicker.NumberPicker

class BottomSheetPickerDialog : BaseBottomSheetDialogFragment(R.layout.dialog_bottom_sheet_picker) {

    private val binding by viewBindingProperty(DialogBottomSheetPickerBinding::bind)
    private lateinit var type: BottomSheetPickerType

    private var listener: BottomSheetPickerListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior?.setPeekHeight(resources.getDimensionPixelSize(R.dimen.bottom_sheet_picker_height))
        arguments?.let { args ->
            type = args.getSerializable(EXTRA_TYPE) as BottomSheetPickerType
            val firstColumn = args.getParcelable<PickerColumn>(EXTRA_FIRST_COLUMN)
                    ?: throw IllegalArgumentException("First column must be provided")
            bindColumn(firstColumn, binding.firstPicker, binding.firstLabel)
            val secondColumn = args.getParcelable<PickerColumn>(EXTRA_SECOND_COLUMN)
            bindColumn(secondColumn, binding.secondPicker, binding.secondLabel)
        }
        binding.button.setOnClickListener {
            submitSelection()
        }
    }

    override fun onPause() {
        super.onPause()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Throws if neither host implements the listener, so the dialog cannot resume without one.
        listener = activity as? BottomSheetPickerListener ?: (parentFragment as? BottomSheetPickerListener)
                ?: throw IllegalArgumentException("Hosting Activity or Fragment should implement UgcPickerListener")
    }

    private fun submitSelection() {
        // The values are indices into each column's list because minValue is 0, and the second
        // picker's value is passed even when it is hidden.
        listener?.onValuePicked(type, binding.firstPicker.value, binding.secondPicker.value)
        dismiss()
    }

    private fun bindColumn(column: PickerColumn?, picker: NumberPicker, textView: TextView) {
        if (column == null) {
            ViewHelper.hide(binding.secondPicker, binding.secondLabel)
            return
        }
        picker.apply {
            minValue = 0
            // Three values give the range 0 to 2, and the strings are shown in place of the
            // numbers.
            maxValue = column.values.size - 1
            displayedValues = column.values.toTypedArray()
            value = column.selected
            wrapSelectorWheel = false
            // Blocking descendant focus keeps the picker's inner text field from taking focus.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        if (column.name.isEmpty()) {
            ViewHelper.hide(textView)
        } else {
            ViewHelper.show(textView)
            textView.text = column.name
        }
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_FIRST_COLUMN = "EXTRA_FIRST_COLUMN"
        private const val EXTRA_SECOND_COLUMN = "EXTRA_SECOND_COLUMN"

        fun create(type: BottomSheetPickerType, firstColumn: PickerColumn, secondColumn: PickerColumn? = null): BottomSheetPickerDialog {
            return BottomSheetPickerDialog().apply {
                // The type is stored as a Serializable, matching the getSerializable read, and a
                // null second column is stored as null.
                arguments = bundleOf(
                        EXTRA_TYPE to type,
                        EXTRA_FIRST_COLUMN to firstColumn,
                        EXTRA_SECOND_COLUMN to secondColumn
                )
            }
        }
    }
}
