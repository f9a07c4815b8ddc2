package com.solrilia.kitchenstories.feature.debugmode.ui

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.debugmode.R
import com.solrilia.kitchenstories.feature.debugmode.databinding.DialogPreviewFeedBinding
import java.util.Calendar

/**
 * Picks the date and time whose feed the debug screen previews and hands it to the debug screen's
 * presenter. Written from its binding, its graph entry and the navigator's call (the class was lost).
 */
class PreviewFeedPickerDialog : BaseDialogFragment(R.layout.dialog_preview_feed) {
    val TAG = "PreviewFeedPickerDialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogPreviewFeedBinding.bind(view)
        binding.timePicker.setIs24HourView(true)
        binding.button.setOnClickListener {
            val time = Calendar.getInstance()
            time.set(
                binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth,
                binding.timePicker.hour, binding.timePicker.minute, 0
            )
            (parentFragment as DebugModeFragment).presenter.setPreviewFeedTimestamp(time.timeInMillis)
            dismiss()
        }
        binding.secondButton.setOnClickListener { dismiss() }
    }
}
