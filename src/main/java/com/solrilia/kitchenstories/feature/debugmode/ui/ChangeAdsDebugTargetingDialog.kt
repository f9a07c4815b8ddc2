package com.solrilia.kitchenstories.feature.debugmode.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.debugmode.R
import com.solrilia.kitchenstories.feature.debugmode.databinding.DialogChangeAdsDebugTargetingBinding

/**
 * Edits the ads debug targeting parameter and hands it to the debug screen's presenter. Written
 * from its binding, its graph entry and the presenter's contract (the class was lost).
 */
class ChangeAdsDebugTargetingDialog : BaseDialogFragment(R.layout.dialog_change_ads_debug_targeting) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogChangeAdsDebugTargetingBinding.bind(view)
        if (savedInstanceState == null) {
            binding.editText.setText(requireArguments().getString(EXTRA_PARAMETER))
        }
        binding.button.setOnClickListener {
            (parentFragment as DebugModeFragment).presenter.setAdsDebugTargeting(binding.editText.text.toString())
            dismiss()
        }
        binding.secondButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val EXTRA_PARAMETER = "EXTRA_ADS_DEBUG_TARGETING_PARAMETER"

        fun newInstance(parameter: String) = ChangeAdsDebugTargetingDialog().apply {
            arguments = bundleOf(EXTRA_PARAMETER to parameter)
        }
    }
}
