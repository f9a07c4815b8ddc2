/*
 * Shows a dialog for choosing a profile picture from files, taking a new one, or deleting it, with
 * the delete row shown only when getDialog set EXTRA_SHOW_DELETE. Each tap posts a
 * ProfilePictureOptionsEvent on the inherited eventBus and then dismisses the dialog, so callers
 * learn the choice only through that event.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.solrilia.kitchenstories.feature.common.dialog.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.repository.common.event.ProfilePictureOptionsEvent

class ProfilePictureOptionsDialog : BaseDialogFragment() {
    /**
     * Lazy because requireView() throws until onCreateView has returned a view; it is first
     * touched in onViewCreated.
     */
    private val deletePicture: View by lazy { requireView().findViewById<TextView>(R.id.delete_picture)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_profile_picture_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Absent arguments or an absent key both give false, which hides the delete row.
        val showDelete = arguments?.getBoolean("EXTRA_SHOW_DELETE", false) ?: false
        if (!showDelete) {
            ViewHelper.hide(deletePicture)
        }
        initListeners()
    }

    private fun initListeners() {
        // One shared listener serves all three rows; onOptionChosen tells them apart by view id.
        val onClickListener = View.OnClickListener { onOptionChosen(it) }
        requireView().findViewById<TextView>(R.id.choose_from_files)!!.setOnClickListener(onClickListener)
        requireView().findViewById<TextView>(R.id.take_new_picture)!!.setOnClickListener(onClickListener)
        deletePicture.setOnClickListener(onClickListener)
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a fixed dimension while height wraps the content; this is set in
        // onStart, once the dialog exists.
        val width = resources.getDimensionPixelSize(R.dimen.profile_picture_options_dialog_width)
        setUpDialogWindow(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onOptionChosen(view: View) {
        when (view.id) {
            R.id.choose_from_files -> eventBus.post(ProfilePictureOptionsEvent.chooseFromFiles())
            R.id.take_new_picture -> eventBus.post(ProfilePictureOptionsEvent.takeNewPicture())
            R.id.delete_picture -> eventBus.post(ProfilePictureOptionsEvent.deletePicture())
        }
        // Dismissal follows every click, even for an id outside the three cases, which posts
        // nothing.
        dismiss()
    }

    companion object {
        // region Factory
        fun getDialog(showDelete: Boolean): DialogFragment = ProfilePictureOptionsDialog().apply {
            // Kept in arguments so the flag survives fragment recreation.
            arguments = Bundle().apply {
                putBoolean("EXTRA_SHOW_DELETE", showDelete)
            }
        }
        // endregion
    }
}
