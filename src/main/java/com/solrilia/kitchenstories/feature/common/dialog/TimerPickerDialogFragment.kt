/*
 * Lets the user pick a timer duration of 0–9 hours and 0–59 minutes. On confirm it passes the
 * choice to an injected presenter and the time value to a hosting BaseActivity. The starting value
 * arrives through newInstance as a total number of minutes and is split across the hour and minute
 * pickers. While the view exists, a 100 ms ticker on the main thread moves the minute picker back
 * to 1 whenever both pickers read 0, so a zero duration does not stay selected. onDestroyView
 * disposes the ticker so that it no longer reads the binding.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogTimerPickerBinding
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerViewMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.ui.setTimerTime
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class TimerPickerDialogFragment : BaseDialogFragment(R.layout.n), TimerPickerViewMethods {
    private val binding by viewBindingProperty(DialogTimerPickerBinding::bind)

    private val presenter: TimerPickerPresenterMethods by PresenterInjectionDelegate(this, { this }, TimerPickerPresenter::class.java, null)

    private var tickerSubscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        // Both width and height come from dimension resources.
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.o), resources.getDimensionPixelSize(R.dimen.m))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list holds 60 labels for indices 0..59, matching minValue and maxValue, so each
        // shown label lines up with its picker value.
        val minutesArrays = NumberHelper.toStringList(0..59).toTypedArray()
        binding.minutePicker.apply {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = false
            displayedValues = minutesArrays
            // The picker's child views cannot take focus, so its inner text field does not take
            // keyboard focus.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        val hourArrays = NumberHelper.toStringList(0..9).toTypedArray()
        binding.hourPicker.apply {
            minValue = 0
            maxValue = 9
            wrapSelectorWheel = false
            displayedValues = hourArrays
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        // When there are no arguments, or the key is missing, the start is 0 minutes.
        val initialMinutes = arguments?.getInt(EXTRA_INITIAL_MINUTES, 0) ?: 0
        // Example: 135 minutes gives minute 15 and hour 2. For -5 minutes, -5 % 60 is -5 and -5 /
        // 60 is 0, so maxOf clamps both pickers to 0.
        binding.minutePicker.value = maxOf(initialMinutes % 60, 0)
        binding.hourPicker.value = maxOf(initialMinutes / 60, 0)
        binding.cancelButton.setOnClickListener(::onCloseClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)

        // The ticker starts only after the pickers have their values, because it reads them on
        // each tick.
        startTicking()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ticks stop here; otherwise they would keep reading the binding after the view is gone.
        tickerSubscription?.dispose()
        tickerSubscription = null
    }

    private fun startTicking() {
        // Automatically set minute picker to 1 once the hour picker is 0 as well.
        tickerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isZeroTime(it) }
                .subscribe(::setMinutePickerToOne)
    }

    /**
     * The tick counter is ignored; only the current picker values matter.
     */
    private fun isZeroTime(it: Long): Boolean = binding.minutePicker.value == 0 && binding.hourPicker.value == 0

    private fun setMinutePickerToOne(it: Long) {
        binding.minutePicker.setValue(1)
    }

    private fun onConfirmClick(view: View) {
        when (view.id) {
            // Only a view with this id confirms; any other id does nothing, not even dismiss.
            R.id.u0 -> confirmSelection()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun confirmSelection() {
        val time = NumberHelper.toMillis(binding.hourPicker.value, binding.minutePicker.value)
        // A zero result skips the presenter and the activity, but the dialog is still dismissed.
        val containsTimerTime = time > 0
        if (containsTimerTime) {
            presenter.onTimeSelected(binding.hourPicker.value, binding.minutePicker.value)
            (activity as? BaseActivity)?.setTimerTime(time)
        }
        dismiss()
    }

    companion object {
        private const val EXTRA_INITIAL_MINUTES = "EXTRA_INITIAL_MINUTES"

        /**
         * The argument is a total in minutes, which onViewCreated splits into hours and minutes.
         */
        fun newInstance(initialMinutes: Int) =
            TimerPickerDialogFragment().apply {
                arguments = bundleOf(EXTRA_INITIAL_MINUTES to initialMinutes)
            }
    }
}
