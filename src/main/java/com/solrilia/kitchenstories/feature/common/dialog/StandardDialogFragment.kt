/*
 * Builds a Material alert dialog from string resource ids and forwards button presses to a host
 * listener, together with a request tag so one host can tell its dialogs apart. show() packs the
 * arguments, onCreate copies them into fields, and onCreateDialog reads those fields, so the
 * arguments must be set before the fragment is created. The positive button calls
 * onSecondaryAction, while the negative button and a cancel both call onPrimaryAction. The host is
 * looked up on the parent fragment first, then the activity, and is attached only while the dialog
 * is resumed.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class StandardDialogFragment : BaseDialogFragment() {
    @StringRes
    private var headlineRes: Int = 0

    @StringRes
    private var bodyRes: Int = 0
    @StringRes
    private var positiveButtonRes = -1
    @StringRes
    private var negativeButtonRes = -1
    private var requestTag: String? = null

    private var listener: StandardDialogFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            headlineRes = getInt(ARGS_HEADLINE, 0)
            bodyRes = getInt(ARGS_BODY, 0)
            positiveButtonRes = getInt(ARGS_POSITIVE_TXT, -1)
            negativeButtonRes = getInt(ARGS_NEGATIVE_TXT, -1)
            requestTag = getString(ARGS_REQUEST_TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(headlineRes)
            .setMessage(bodyRes)
        // A button is added only when its resource id is 0 or higher, so the default -1 leaves it
        // out.
        if (positiveButtonRes >= 0) builder.setPositiveButton(positiveButtonRes) { _, _ -> onPositiveClick() }
        if (negativeButtonRes >= 0) builder.setNegativeButton(negativeButtonRes) { _, _ -> onNegativeClick() }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The notify runs before super, so a cancel by back press or an outside tap reaches the
        // host the same way as the negative button.
        notifyNegativeClicked()
        super.onCancel(dialog)
    }

    override fun onPause() {
        super.onPause()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The parent fragment is checked before the activity, and the lookup throws when neither
        // implements the interface.
        listener = parentFragment as? StandardDialogFragmentListener
                ?: activity as? StandardDialogFragmentListener
                        ?: throw IllegalArgumentException("Hosting Activity or Fragment should implement StandardDialogCallbacks")
    }

    private fun onPositiveClick() {
        notifyPositiveClicked()
    }

    private fun onNegativeClick() {
        notifyNegativeClicked()
    }

    private fun notifyPositiveClicked() {
        listener?.onSecondaryAction(requestTag)
    }

    private fun notifyNegativeClicked() {
        listener?.onPrimaryAction(requestTag)
    }

    companion object {
        private const val ARGS_HEADLINE = "save_headline"
        private const val ARGS_BODY = "save_text"
        private const val ARGS_POSITIVE_TXT = "save_positive"
        private const val ARGS_NEGATIVE_TXT = "save_negative"
        private const val ARGS_REQUEST_TAG = "request_tag"

        /**
         * By default negativeButtonRes is -1, which gives a dialog with one button. The fragment
         * tag embeds the request tag, so "save" gives "StandardDialog&save" and a null tag gives
         * "StandardDialog&null".
         */
        fun show(fragmentManager: FragmentManager, @StringRes headlineRes: Int, @StringRes bodyRes: Int, @StringRes positiveButtonRes: Int, @StringRes negativeButtonRes: Int = -1, requestTag: String? = null) {
            StandardDialogFragment().apply {
                arguments = bundleOf(ARGS_HEADLINE to headlineRes,
                                        ARGS_BODY to bodyRes,
                                        ARGS_POSITIVE_TXT to positiveButtonRes,
                                        ARGS_NEGATIVE_TXT to negativeButtonRes,
                                        ARGS_REQUEST_TAG to requestTag)
            }.show(fragmentManager, "StandardDialog&$requestTag")
        }
    }
}
