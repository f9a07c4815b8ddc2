/*
 * Shows a dialog where the user picks an hour and minute duration on two number pickers, seeded
 * from the minutes passed to newInstance. Confirming hands a non-zero choice to the presenter and
 * then to the hosting activity's timer, and either button closes the dialog. While the view
 * exists, a 100 ms polling subscription on the main thread moves the minutes to 1 whenever both
 * pickers read zero. It is created in onViewCreated and disposed in onDestroyView, so it does not
 * read the binding after the view is gone.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogTimerPickerBinding
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenter
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerPresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.timer.TimerPickerViewMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.ui.setTimerTime
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import kotlin.math.max

class TimerPickerDialog : BaseDialogFragment(R.layout.dialog_timer_picker), TimerPickerViewMethods {

    override val presenter: TimerPickerPresenterMethods by PresenterInjectionDelegate(TimerPickerPresenter::class.java, null)

    private val binding by viewBindingProperty(DialogTimerPickerBinding::bind)
    /**
     * Holds the zero-check polling subscription between onViewCreated and onDestroyView, and is
     * null while no view exists.
     */
    private var timerSubscription: Disposable? = null

    companion object {
        private const val EXTRA_INITIAL_MINUTES = "EXTRA_INITIAL_MINUTES"
        private const val MINUTES_MIN = 0
        private const val MINUTES_MAX = 59
        private const val HOURS_MIN = 0
        private const val HOURS_MAX = 9
        private const val ZERO_VALUE_CHECK_INTERVAL_MS = 100L

        /**
         * The starting duration travels in the arguments bundle, so it is still there when the
         * fragment is recreated.
         */
        fun newInstance(initialMinutes: Int): TimerPickerDialog = TimerPickerDialog().apply {
            arguments = bundleOf(EXTRA_INITIAL_MINUTES to initialMinutes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerSubscription?.dispose()
        timerSubscription = null
    }

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(
            resources.getDimensionPixelSize(R.dimen.dialog_timer_width),
            resources.getDimensionPixelSize(R.dimen.dialog_timer_height)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val minutesValues = NumberHelper.toStringList(MINUTES_MIN..MINUTES_MAX).toTypedArray()
        binding.minutePicker.apply {
            minValue = MINUTES_MIN
            maxValue = MINUTES_MAX
            // Without wrapping, scrolling past 59 stops instead of jumping back to 0.
            wrapSelectorWheel = false
            displayedValues = minutesValues
            // Keeps the picker's child views from taking focus.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        val hoursValues = NumberHelper.toStringList(HOURS_MIN..HOURS_MAX).toTypedArray()
        binding.hourPicker.apply {
            minValue = HOURS_MIN
            maxValue = HOURS_MAX
            wrapSelectorWheel = false
            displayedValues = hoursValues
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        // Missing arguments or a missing key fall back to 0 minutes.
        val initialMinutes = arguments?.getInt(EXTRA_INITIAL_MINUTES, 0) ?: 0
        // Splits the total minutes across the two pickers, so 135 gives 2 hours and 15 minutes.
        // Because -5 % 60 is -5, max turns a negative input into 0.
        binding.minutePicker.value = max(initialMinutes % 60, 0)
        binding.hourPicker.value = max(initialMinutes / 60, 0)

        binding.confirmButton.setOnClickListener(::onClick)
        binding.cancelButton.setOnClickListener { dismiss() }

        observeZeroCountdown()
    }

    private fun onClick(view: View) {
        when (view.id) {
            binding.confirmButton.id -> {
                val hours = binding.hourPicker.value
                val minutes = binding.minutePicker.value
                val durationInMillis = NumberHelper.toMillis(hours, minutes)

                // A zero duration neither saves nor starts a timer, but the dialog still closes
                // below.
                if (durationInMillis > 0) {
                    // set new timer
                    presenter.onTimeSelected(hours, minutes)

                    // start timer
                    (activity as? BaseActivity)?.setTimerTime(durationInMillis)
                }
                dismiss()
            }
        }
    }

    // keeps the pickers from resting on a zero duration by moving the minutes on
    private fun observeZeroCountdown() {
        // Ticks arrive on a background scheduler, so they are moved to the main thread before the
        // filter reads the pickers.
        timerSubscription = Flowable.interval(ZERO_VALUE_CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { binding.minutePicker.value == 0 && binding.hourPicker.value == 0 }
            .subscribe { binding.minutePicker.setValue(1) }
    }
}
