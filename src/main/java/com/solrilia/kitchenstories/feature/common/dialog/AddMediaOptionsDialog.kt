package com.solrilia.kitchenstories.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.AddMediaOption
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.DialogAddMediaOptionsBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty

/**
 * Reports the chosen AddMediaOption to the listener and then calls dismiss(). Which rows show comes
 * from the arguments set in newInstance.
 */
class AddMediaOptionsDialog : BaseDialogFragment(R.layout.dialog_add_media_options) {

    private val binding by viewBindingProperty(DialogAddMediaOptionsBinding::bind)
    private var listener: AddMediaOptionsListener? = null

    override fun onResume() {
        super.onResume()
        // activity is tried before parentFragment. If neither implements the listener, the dialog fails fast
        // instead of silently dropping selections.
        listener = activity as? AddMediaOptionsListener ?: parentFragment as? AddMediaOptionsListener
            ?: throw IllegalArgumentException("Hosting Activity or Fragment should implement AddMediaOptionsListener")
    }

    override fun onStart() {
        super.onStart()
        setUpDialogWindow(resources.getDimensionPixelSize(R.dimen.add_image_options_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key count as false, so delete stays hidden unless it is
        // asked for.
        if (arguments?.getBoolean(EXTRA_SHOW_DELETE) != true) {
            ViewHelper.hide(binding.secondButton)
        }
        // Video options are likewise off unless the argument is true, and the text switches to the
        // image-only strings.
        val showVideoOptions = arguments?.getBoolean(EXTRA_SHOW_VIDEO_OPTIONS) == true
        if (showVideoOptions) {
            ViewHelper.show(binding.fourthButton)
            binding.firstButton.text = getString(R.string.add_media_options_choose_video_or_image_from_files)
            binding.secondButton.text = getString(R.string.add_media_options_delete_picture_or_video)
        } else {
            ViewHelper.hide(binding.fourthButton)
            binding.firstButton.text = getString(R.string.add_image_options_choose_from_files)
            binding.secondButton.text = getString(R.string.add_image_options_delete_picture)
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        val onClickListener: View.OnClickListener = View.OnClickListener { dispatchOption(it) }
        binding.firstButton.setOnClickListener(onClickListener)
        binding.thirdButton.setOnClickListener(onClickListener)
        binding.fourthButton.setOnClickListener(onClickListener)
        binding.secondButton.setOnClickListener(onClickListener)
    }

    /**
     * Unknown view ids map to CANCEL, so the listener always gets an option. dismiss() runs after the
     * listener, whatever was picked.
     */
    private fun dispatchOption(view: View) {
        listener?.onOptionSelected(
            when (view.id) {
                R.id.L -> AddMediaOption.CHOOSE_FROM_FILES
                R.id.S2 -> AddMediaOption.TAKE_NEW_IMAGE
                R.id.T2 -> AddMediaOption.TAKE_NEW_VIDEO
                R.id.g0 -> AddMediaOption.DELETE
                else -> AddMediaOption.CANCEL
            }
        )
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling also reports CANCEL, so the listener hears back even when no row is tapped.
        listener?.onOptionSelected(AddMediaOption.CANCEL)
    }

    override fun onPause() {
        super.onPause()
        // After onPause, clicks or cancels reach no listener, and the host is no longer referenced.
        listener = null
    }

    companion object {
        const val EXTRA_SHOW_DELETE = "EXTRA_SHOW_DELETE"
        const val EXTRA_SHOW_VIDEO_OPTIONS = "EXTRA_SHOW_VIDEO_OPTIONS"
        /**
         * Both flags go into the argument bundle under the EXTRA keys that onViewCreated reads.
         */
        fun newInstance(showWithDelete: Boolean, showVideoOptions: Boolean) = AddMediaOptionsDialog()
            .apply {
                setArguments(
                    bundleOf(
                        EXTRA_SHOW_DELETE to showWithDelete,
                        EXTRA_SHOW_VIDEO_OPTIONS to showVideoOptions,
                    )
                )
            }
    }
}
