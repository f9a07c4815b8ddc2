/*
 * Shows three number pickers fed from parallel string arrays and keeps them on the same position,
 * so an entry picked in one moves the others to the same index. onViewCreated checks the arrays
 * and sets up each picker. From then on, one value-change listener and one scroll listener, shared
 * by all three pickers, copy the moved picker's value to the other two.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogConverterBinding
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.shawnlin.numberpicker.NumberPicker
import com.shawnlin.numberpicker.NumberPicker.OnScrollListener
import com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener

class ConverterDialogFragment : BaseDialogFragment(R.layout.dialog_converter) {

    private val binding by viewBindingProperty(DialogConverterBinding::bind)

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPicker(picker: NumberPicker, values: Array<String>) {
        // The range runs from 1 to the array size, so value n shows array entry n-1; three entries
        // give values 1 to 3.
        picker.displayedValues = values
        picker.minValue = 1
        picker.maxValue = values.size
        picker.wrapSelectorWheel = false
        picker.displayedValues = values
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Returning false leaves the touch to the picker, while a move event attaches the scroll
        // listener that syncs the others once scrolling settles.
        picker.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                view.performClick()
                if (event.action == MotionEvent.ACTION_MOVE) {
                    picker.setOnScrollListener(scrollListener)
                }
                return false
            }
        })
        picker.setOnValueChangedListener(onValueChangeListener)
        // Every picker starts at value 6, the sixth displayed entry.
        picker.value = 6
    }

    override fun onStart() {
        super.onStart()
        // The width is a fixed dimension capped at 95% of the screen width by setUpDialogWindow,
        // while the height wraps the content.
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.converter_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss the dialog on button click
        binding.doneButton.setOnClickListener { dismiss() }
        val metricValues = resources.getStringArray(R.array.converter_metric_values)
        val imperialValues = resources.getStringArray(R.array.converter_imperial_values)
        val ingredientValues = resources.getStringArray(R.array.converter_ingredient_values)

        // All pickers share one value index, so the arrays must match in length; a mismatch fails
        // at view creation.
        if (metricValues.size != imperialValues.size || metricValues.size != ingredientValues.size) {
            throw IllegalStateException("Values arrays are of different length. Missing some resource?")
        }

        setupPicker(binding.metricPicker, metricValues)
        setupPicker(binding.imperialPicker, imperialValues)
        setupPicker(binding.ingredientPicker, ingredientValues)
    }

    /**
     * Returns the picker instances (used by the listeners)
     */
    private fun pickersOf(): List<NumberPicker> {
        return listOf(binding.metricPicker, binding.imperialPicker, binding.ingredientPicker)
    }


    /**
     * Listens to state changes of the given number picker. If this state is `OnScrollListener.SCROLL_STATE_IDLE`
     * all other number pickers get set to the new value
     */
    private val scrollListener = object : OnScrollListener {

        // Only the idle state syncs, and the listener then detaches itself from the scrolled
        // picker.
        override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                view.setOnScrollListener(null)
                pickersOf().filter { it != view }
                    .forEach { picker -> picker.setValue(view.value) }
            }
        }

    }

    /**
     * Listens to value changes of the given number picker and sets them to the other pickers.
     */
    private val onValueChangeListener = object : OnValueChangeListener {

        /**
         * Anytime any number picker changes its value we adjust the others to match that
         */
        override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
            // Each other picker loses this listener before its value is set, so the update cannot
            // start another round of syncing; the listener is restored 350 ms later.
            pickersOf().filter { it != picker }
                .forEach { otherPicker ->
                    otherPicker.setOnValueChangedListener(null)
                    otherPicker.setValue(newVal)
                    otherPicker.postDelayed({ otherPicker.setOnValueChangedListener(this) }, 350)
                }
        }

    }

    companion object
}
