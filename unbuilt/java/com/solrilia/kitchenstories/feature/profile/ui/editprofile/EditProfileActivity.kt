/*
 * Profile editing screen whose actions are forwarded to an injected presenter, which calls back
 * through the ViewMethods overrides to show the user, progress and errors. The avatar opens an
 * image options dialog, and the chosen option goes back to the presenter. A password dialog sends
 * its input to the presenter. The username is submitted only when back is pressed. A progress
 * dialog is tracked by fragment tag so it can be found again after the activity is recreated.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji.widget.EmojiAppCompatEditText
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.AddImageOption
import com.solrilia.kitchenstories.feature.common.dialog.AddImageOptionsDialog
import com.solrilia.kitchenstories.feature.common.dialog.AddImageOptionsListener
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.showSnackBar
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.common.view.user.ProfilePictureView
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.EditProfilePresenter
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.editprofile.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser

class EditProfileActivity : BaseToolbarActivity(), AddImageOptionsListener, ViewMethods {

    /**
     * The delegate supplies a PresenterMethods instance built from the EditProfilePresenter class,
     * and every user action in this class goes through it.
     */
    override val presenter: PresenterMethods
            by PresenterInjectionDelegate<PresenterMethods>(EditProfilePresenter::class.java)
    override val layoutResource = R.layout.activity_edit_profile
    override val toolbarView: View
            by lazy { findViewById<View>(R.id.toolbar_layout) }
    override val snackBarContainerView: View
            by lazy { findViewById<CoordinatorLayout>(R.id.coordinator) }
    override val timerView: TimerView
            by lazy { findViewById<TimerView>(R.id.timer_view) }

    /**
     * The lazy view lookups only work after the layout has been set, so none of them may be read
     * before onCreate.
     */
    private val profilePictureView: ProfilePictureView
            by lazy { findViewById<ProfilePictureView>(R.id.profile_pic) }
    private val usernameEditText: EditText
            by lazy { findViewById<EmojiAppCompatEditText>(R.id.profile_edit_nickname) }
    private val emailTextView: TextView
            by lazy { findViewById<TextView>(R.id.profile_edit_email) }
    private val viewContainer: ScrollView
            by lazy { findViewById<ScrollView>(R.id.scroll_view) }
    private val uploadProgressIndicator: View
            by lazy { findViewById<View>(R.id.upload_progress_indicator) }

    /**
     * Holds either the dialog shown here or the one found by tag on resume. It is null when no
     * dialog is showing.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)
        changeCastButtonVisibility(false)
        setTitle(R.string.action_edit_profile)

        // Restores the email saved in onSaveInstanceState, so it shows before the presenter
        // delivers the user again.
        savedInstanceState?.let { emailTextView.setText(it.getString("EXTRA_EMAIL")) }
        findViewById<TextView>(R.id.profile_edit_change_password)
            .setOnClickListener { onChangePassword() }
        profilePictureView.setOnClickListener { presenter.onChangeImage() }
        // When the name field gains focus, the scroll view moves so the field's top edge is at the
        // top of the screen.
        usernameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewContainer.smoothScrollTo(0, usernameEditText.top)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        restoreProgressDialog()
    }

    override fun onBackPressed() {
        // Back always saves and closes. The default back handling is never called, so the exit
        // animation below is the only transition used.
        submit()
        finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // The email is saved by hand under the same key that onCreate reads back.
        outState?.putString("EXTRA_EMAIL", emailTextView.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        progressDialog = null
        super.onDestroy()
    }

    override fun updateUser(user: PrivateUser) {
        profilePictureView.setUser(user.userImage, user.name)
        // The name is only filled when the field is empty, so text the user has typed or that was
        // restored is not overwritten by a later update.
        if (FieldHelper.isEmpty(usernameEditText.text)) {
            ViewHelper.setIfNotEmpty(usernameEditText, user.name)
        }
        ViewHelper.setIfNotEmpty(emailTextView, user.email)
    }

    private fun onChangePassword() {
        val dialog = ChangePasswordDialog()
        // The dialog's confirm action calls the presenter directly through a method reference.
        dialog.setOnConfirmPasswordClicked(presenter::savePassword)
        dialog.show(supportFragmentManager, "ChangePasswordDialog")
    }

    override fun showAddImageOptionsDialog(showDeleteOption: Boolean) {
        AddImageOptionsDialog.getDialog(showDeleteOption).show(
            supportFragmentManager, "AddImageOptionsDialog"
        )
    }

    override fun onAddImageOptionChosen(chosenOption: AddImageOption) {
        presenter.onAddImageOptionChosen(chosenOption)
    }

    private fun submit() {
        // An empty name is never sent to the presenter. Instead the result carries an error
        // message extra with RESULT_OK. With any text, the presenter saves it and no result is set
        // here.
        if (FieldHelper.isEmpty(usernameEditText.text)) {
            val intent = Intent()
            intent.putExtra(
                "activity_result_ep_message",
                getString(R.string.error_message_name_is_empty)
            )

            setResult(Activity.RESULT_OK, intent)
        } else {
            presenter.saveUsername(usernameEditText.text.toString())
        }
    }

    override fun showStorageAccessError()
        = showSnackBar(R.string.add_photo_storage_access_error_message)

    override fun showImageCroppingError()
        = showSnackBar(R.string.profile_picture_not_processed)

    override fun showGalleryFeatureNotWorking()
        = Toast.makeText(
            this,
            R.string.permission_needed_for_save_to_gallery_toast,
            Toast.LENGTH_LONG
        ).show()


    private fun displayProgressDialog() {
        // Each call creates a new dialog and replaces the reference held in progressDialog.
        progressDialog = ProgressDialogFragment()
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
        // Runs the show transaction at once, so the dialog can be found by its tag right away.
        supportFragmentManager.executePendingTransactions()
    }

    private fun restoreProgressDialog() {
        // Looks up a dialog that survived recreation. The safe cast leaves null when no fragment
        // has that tag, and dismiss then does nothing.
        progressDialog = supportFragmentManager.findFragmentByTag("ProgressDialog")
                as? ProgressDialogFragment
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showUpdateInProgress() {
        displayProgressDialog()
    }

    override fun dismissUpdateInProgress() {
        dismissProgressDialog()
    }

    override fun showImageUploadInProgress() {
        // Image uploads use an inline indicator rather than the blocking dialog that profile
        // updates use.
        ViewHelper.makeVisible(uploadProgressIndicator)
    }

    override fun dismissImageUploadInProgress() {
        ViewHelper.makeGone(uploadProgressIndicator)
    }


}
