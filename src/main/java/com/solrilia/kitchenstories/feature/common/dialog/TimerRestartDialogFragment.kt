/*
 * Shows a dialog offering to restart a timer, sized in onResume to a fixed width and its content
 * height. The positive button records a tracking event and asks the hosting activity to toggle its
 * timer before clearing. The negative button and cancelling the dialog go straight to clearing.
 * Every path thus ends in clearTimer, which empties the injected timer repository and dismisses
 * the dialog.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.databinding.DialogTimerRestartBinding
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.ui.toggleTimer
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.service.TimerRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import javax.inject.Inject

class TimerRestartDialogFragment : BaseDialogFragment(R.layout.dialog_timer_restart) {

    private val binding by viewBindingProperty(DialogTimerRestartBinding::bind)

    /**
     * Both fields are injected and must be set before any button press or cancel uses them.
     */
    @Inject
    lateinit var tracking: TrackingApi

    @Inject
    lateinit var timerRepository: TimerRepositoryApi

    override fun onResume() {
        super.onResume()
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.dialog_timer_restart_width), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveButton.setOnClickListener { trackAndRestart() }
        binding.negativeButton.setOnClickListener { clearTimer() }
    }

    private fun trackAndRestart() {
        tracking.track(TrackEvent.restartTimerButton())
        (activity as? BaseActivity)?.toggleTimer(2)
        // Clearing runs after the toggle, so the activity acts first and the repository is emptied
        // afterwards.
        clearTimer()
    }

    private fun clearTimer() {
        timerRepository.clear()
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        clearTimer()
    }
}
