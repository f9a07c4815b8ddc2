/*
 * Shows a dialog with take-photo, choose-from-files and an optional delete button, and reports the
 * user's pick to its host. getDialog stores the delete flag in the arguments, and onViewCreated
 * reads it to hide the delete button. The listener is taken from the hosting activity or parent
 * fragment on each resume and cleared on pause, so picks reach the host only while the dialog is
 * resumed. Button clicks and cancel both report through that listener, and a click also dismisses
 * the dialog.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.solrilia.kitchenstories.feature.common.AddImageOption
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper

class AddImageOptionsDialog : BaseDialogFragment() {

    private var optionChosenListener: AddImageOptionsListener? = null

    /**
     * Resolved on first access through requireView, which throws without a view, so these buttons
     * are read only after onCreateView.
     */
    val deletePictureButton by lazy { requireView().findViewById<View>(R.id.delete_picture)!! }

    val chooseFromFilesButton by lazy { requireView().findViewById<View>(R.id.choose_from_files)!! }

    val takeNewPictureButton by lazy { requireView().findViewById<View>(R.id.take_new_picture)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_image_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key both count as false, so delete shows only when
        // getDialog was given true.
        if (arguments?.getBoolean("EXTRA_SHOW_DELETE", false) != true) {
            ViewHelper.hide(deletePictureButton)
        }

        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, with a fixed width from resources and a height that wraps the content.
        setUpDialogWindow(
            resources.getDimensionPixelSize(R.dimen.add_image_options_dialog_width),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()

        // The activity wins when both it and the parent fragment implement the interface, and if
        // neither does, resuming throws.
        optionChosenListener = when {
            activity is AddImageOptionsListener -> activity as AddImageOptionsListener
            parentFragment is AddImageOptionsListener -> parentFragment as AddImageOptionsListener
            else -> throw IllegalArgumentException("Hosting Activity or Fragment should implement AddImageOptionsListener")
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, clicks and cancel report nothing.
        optionChosenListener = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap reports CANCEL, and dismiss() after a button pick does not
        // go through onCancel.
        optionChosenListener?.onAddImageOptionChosen(AddImageOption.CANCEL)
    }

    fun initListeners() {
        // All three buttons share this listener, and onOptionChosen tells them apart by view id.
        val optionsOnClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                onOptionChosen(v)
            }
        }
        chooseFromFilesButton.setOnClickListener(optionsOnClickListener)
        takeNewPictureButton.setOnClickListener(optionsOnClickListener)
        deletePictureButton.setOnClickListener(optionsOnClickListener)
    }

    @SuppressLint("NonConstantResourceId")
    fun onOptionChosen(v: View) {
        when (v.id) {
            R.id.choose_from_files -> optionChosenListener?.onAddImageOptionChosen(AddImageOption.CHOOSE_FROM_FILES)
            R.id.take_new_picture -> optionChosenListener?.onAddImageOptionChosen(AddImageOption.TAKE_NEW)
            R.id.delete_picture -> optionChosenListener?.onAddImageOptionChosen(AddImageOption.DELETE)
        }

        // Runs for any id, including one not matched above.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * For example, getDialog(false) stores EXTRA_SHOW_DELETE=false, so onViewCreated hides the
         * delete button.
         */
        fun getDialog(shouldShowDeleteOption: Boolean): AddImageOptionsDialog {
            val dialog = AddImageOptionsDialog()
            dialog.arguments = bundleOf("EXTRA_SHOW_DELETE" to shouldShowDeleteOption)
            return dialog
        }
    }
}
