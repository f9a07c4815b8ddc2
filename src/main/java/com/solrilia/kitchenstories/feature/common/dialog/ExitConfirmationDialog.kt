/*
 * Asks the user whether to leave and reports the answer to a host implementing
 * ExitConfirmationListener. The host is looked up on attach and dropped on detach, so callbacks
 * only reach it while the dialog is attached.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogExitConfirmationBinding
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty

/**
 * Asks the user to either cancel (confirm the exit) or decline to stay
 *
 */
class ExitConfirmationDialog : BaseDialogFragment(R.layout.dialog_exit_confirmation) {

    private val binding by viewBindingProperty(DialogExitConfirmationBinding::bind)
    private var listener: ExitConfirmationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // check if the parent fragment or the activity implements the call back
        listener = (parentFragment as? ExitConfirmationListener) ?: (context as? ExitConfirmationListener)
        if (listener == null) {
            throw IllegalArgumentException("Hosting activity must implement ExitConfirmationListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.exit_confirmation_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm notifies the host before dismissing, while cancel dismisses first and then
        // notifies.
        binding.confirmButton.setOnClickListener {
            listener?.onExitConfirmed()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            listener?.onExitDeclined()
        }
    }

    /**
     * Cancelling by back press or an outside touch counts as confirming the exit, not declining
     * it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onExitConfirmed()
    }
}
