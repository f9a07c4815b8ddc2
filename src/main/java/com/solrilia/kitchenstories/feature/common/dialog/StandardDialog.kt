/*
 * Builds a Material alert dialog from string resource IDs passed as fragment arguments and reports
 * button presses to the hosting parent fragment or activity, tagged with the caller's requestTag.
 * show packs the IDs into arguments, onCreate unpacks them into fields, and onCreateDialog builds
 * the buttons from those fields. Callbacks are looked up in onStart and cleared in onDestroyView,
 * so a press reaches whichever host exists after recreation.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class StandardDialog : BaseDialogFragment() {
    companion object {
        private const val SAVE_HEADLINE = "save_headline"
        private const val SAVE_TEXT = "save_text"
        private const val SAVE_POSITIVE = "save_positive"
        private const val SAVE_NEGATIVE = "save_negative"
        private const val REQUEST_TAG = "request_tag"

        /**
         * A negative of -1 leaves out the negative button. The fragment tag joins the request tag
         * to a fixed prefix, so a null tag gives "StandardDialog&null".
         */
        fun show(
            fragmentManager: FragmentManager,
            @StringRes headline: Int,
            @StringRes text: Int,
            @StringRes positive: Int,
            @StringRes negative: Int = -1,
            requestTag: String? = null
        ) {
            val dialog = StandardDialog()
            dialog.arguments = bundleOf(
                SAVE_HEADLINE to headline,
                SAVE_TEXT to text,
                SAVE_POSITIVE to positive,
                SAVE_NEGATIVE to negative,
                REQUEST_TAG to requestTag
            )
            dialog.show(fragmentManager, "StandardDialog&" + requestTag)
        }
    }

    private var callbacks: StandardDialogCallbacks? = null

    private var headlineRes: Int = 0
    @StringRes
    private var textRes: Int = 0
    @StringRes
    private var positiveRes: Int = -1
    @StringRes
    private var negativeRes: Int = -1
    private var requestTag: String? = null

    private fun notifyPositive() = callbacks?.onPositive(requestTag)
    private fun notifyNegative() = callbacks?.onNegative(requestTag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            headlineRes = this.getInt(SAVE_HEADLINE, 0)
            textRes = this.getInt(SAVE_TEXT, 0)
            positiveRes = this.getInt(SAVE_POSITIVE, -1)
            negativeRes = this.getInt(SAVE_NEGATIVE, -1)
            requestTag = getString(REQUEST_TAG, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbacks = null
    }

    override fun onStart() {
        super.onStart()
        // Prefers the parent fragment over the activity. If neither implements
        // StandardDialogCallbacks, onStart throws IllegalArgumentException.
        callbacks =
            when {
                parentFragment is StandardDialogCallbacks -> parentFragment as StandardDialogCallbacks
                activity is StandardDialogCallbacks -> activity as StandardDialogCallbacks
                else -> throw IllegalArgumentException("Hosting Activity or Fragment should implement StandardDialogCallbacks")
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(headlineRes)
            setMessage(textRes)
            // Resource IDs are non-negative while -1 marks a missing button. For example,
            // negativeRes -1 yields a dialog with only a positive button.
            if (positiveRes >= 0) setPositiveButton(positiveRes) { _, _ -> notifyPositive() }
            if (negativeRes >= 0) setNegativeButton(negativeRes) { _, _ -> notifyNegative() }
        }.create()

    /**
     * A back press or a tap outside counts as a negative answer, even when no negative button was
     * shown.
     */
    override fun onCancel(dialog: DialogInterface) {
        notifyNegative()
        super.onCancel(dialog)
    }
}
