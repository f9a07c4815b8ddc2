/*
 * Shows a dialog of media choices and reports the picked option to whichever host implements the
 * listener, the activity first and then the parent fragment. Two flags from the arguments set by
 * newInstance control the dialog. One decides whether the delete button is visible. The other
 * decides whether the video button is visible and which labels the first two buttons get. The
 * listener is attached only between onResume and onPause, so a click or cancel outside that window
 * is not reported. Each button click reports one option and then dismisses, and a cancel reports
 * CANCEL.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.AddMediaOption
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogAddMediaOptionsBinding
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty

class AddMediaOptionsDialogFragment : BaseDialogFragment(R.layout.g) {
    private val binding by viewBindingProperty(DialogAddMediaOptionsBinding::bind)

    private var listener: AddMediaOptionsDialogFragmentListener? = null

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height wraps the content.
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.a), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing with != true treats missing arguments (null) like false, so delete stays
        // hidden unless it was asked for.
        if (arguments?.getBoolean(EXTRA_SHOW_DELETE, false) != true) {
            ViewHelper.hide(binding.secondButton)
        }
        // The second button's label changes in both branches even when the first check has hidden
        // it.
        if (arguments?.getBoolean(EXTRA_SHOW_VIDEO_OPTIONS, false) != true) {
            ViewHelper.hide(binding.fourthButton)
            binding.firstButton.text = getString(R.string.c)
            binding.secondButton.text = getString(R.string.d)
        } else {
            ViewHelper.show(binding.fourthButton)
            binding.firstButton.text = getString(R.string.e)
            binding.secondButton.text = getString(R.string.f)
        }
        setupClickListeners()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onAddMediaOptionSelected(AddMediaOption.CANCEL)
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, a click or cancel while paused calls nothing, because every
        // notify uses a safe call.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // A host that implements neither interface fails here, on resume, rather than at click
        // time.
        listener = activity as? AddMediaOptionsDialogFragmentListener
                ?: parentFragment as? AddMediaOptionsDialogFragmentListener
                        ?: throw IllegalArgumentException("Hosting Activity or Fragment should implement AddMediaOptionsListener")
    }

    private fun setupClickListeners() {
        // One shared handler serves all four buttons; notifyOptionSelected tells them apart by
        // view id.
        val listener = View.OnClickListener(::handleClick)
        binding.firstButton.setOnClickListener(listener)
        binding.thirdButton.setOnClickListener(listener)
        binding.fourthButton.setOnClickListener(listener)
        binding.secondButton.setOnClickListener(listener)
    }

    private fun handleClick(view: View) {
        notifyOptionSelected(view)
    }

    private fun notifyOptionSelected(view: View) {
        // Any view id other than the four mapped ones is reported as CANCEL.
        listener?.onAddMediaOptionSelected(
            when (view.id) {
                R.id.S2 -> AddMediaOption.TAKE_NEW_IMAGE
                R.id.T2 -> AddMediaOption.TAKE_NEW_VIDEO
                R.id.g0 -> AddMediaOption.DELETE
                R.id.L -> AddMediaOption.CHOOSE_FROM_FILES
                else -> AddMediaOption.CANCEL
            }
        )
        // Dismissing through a click does not go through onCancel, so the option is reported only
        // once.
        dismiss()
    }

    companion object {
        private const val EXTRA_SHOW_DELETE = "EXTRA_SHOW_DELETE"
        private const val EXTRA_SHOW_VIDEO_OPTIONS = "EXTRA_SHOW_VIDEO_OPTIONS"

        /**
         * The flags go into the arguments bundle, so they are read again if the fragment is
         * recreated.
         */
        fun newInstance(showDelete: Boolean,
                        showVideoOptions: Boolean) =
            AddMediaOptionsDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_SHOW_DELETE to showDelete,
                    EXTRA_SHOW_VIDEO_OPTIONS to showVideoOptions
                )
            }
    }
}
