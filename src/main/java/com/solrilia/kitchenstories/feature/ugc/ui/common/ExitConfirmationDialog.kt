/*
 * Shows a dialog asking the user to confirm leaving and reports the answer to the hosting activity
 * through ExitConfirmationListener. The host is captured in onAttach and released in onDetach, the
 * buttons are wired in onViewCreated, and onStart sizes the window. The cancel button and a
 * cancellation of the dialog both report onExitCanceled, while only the confirm button reports
 * onExitConfirmed.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrilia.kitchenstories.feature.common.dialog.BaseDialogFragment
import com.solrilia.kitchenstories.feature.ugc.R

class ExitConfirmationDialog : BaseDialogFragment() {

    private var confirmListener: ExitConfirmationListener? = null

    /**
     * Resolved through requireView on each access, so it works only while the fragment's view
     * exists.
     */
    private val cancelButton get() = requireView().findViewById<TextView>(R.id.exit_confirmation_cancel_button)!!
    private val confirmButton get() = requireView().findViewById<TextView>(R.id.exit_confirmation_confirm_button)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_exit_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelButton.setOnClickListener {
            confirmListener?.onExitCanceled()
            dismiss()
        }
        // Dismisses before notifying the host, which is the reverse of the cancel button's order.
        confirmButton.setOnClickListener {
            dismiss()
            confirmListener?.onExitConfirmed()
        }
    }

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.exit_confirmation_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails immediately when the host does not implement the listener.
        confirmListener = context as? ExitConfirmationListener ?: throw IllegalArgumentException("Hosting activity must implement ExitConfirmationListener")
    }

    override fun onDetach() {
        super.onDetach()
        confirmListener = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        confirmListener?.onExitCanceled()
    }

}
