/*
 * Lets the user create a cookbook or rename and delete an existing one. onCreate reads the
 * cookbook and an optional feed item from the intent, passes them to the presenter and binds the
 * views; the presenter's create-or-edit mode then picks the screen title and the options menu.
 * Submitting trims the title and rejects it if empty. An unchanged title closes the screen without
 * calling the presenter; a changed title goes to presenter.saveCookbook. The presenter drives the
 * rest through displayProgressDialog, dismissProgressDialog and closeActivity, and the progress
 * dialog is found again by its fragment tag after the activity is recreated.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji.widget.EmojiAppCompatEditText

import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialog
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialog
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialog.StandardDialogType
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.showSnackBar
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.EditCookbookPresenter
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.PresenterMethods
import com.solrilia.kitchenstories.feature.cookbooks.presentation.edit.ViewMethods
import com.solrilia.kitchenstories.feature.cookbooks.ui.TripleImageView
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.tracking.TrackEventBuilder
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

class EditCookbookActivity : BaseToolbarActivity(), ViewMethods, TrackEventLegacy.TrackablePageLegacy {

    override val presenter: PresenterMethods by PresenterInjectionDelegate(EditCookbookPresenter::class.java, null)
    override val layoutResource: Int = R.layout.activity_edit_cookbook
    override val toolbarView: Toolbar by lazy { findViewById<View>(R.id.toolbar_layout) as Toolbar }
    override val snackBarContainerView: View by lazy { findViewById<CoordinatorLayout>(R.id.coordinator) }
    override val timerView: TimerView by lazy { findViewById<TimerView>(R.id.timer_view) }
    private val titleEditText: EditText by lazy { findViewById<EmojiAppCompatEditText>(R.id.edit_cookbook_title) }
    private val deleteButton: Button by lazy { findViewById<Button>(R.id.delete_cookbook_button) }
    private val cookbookImages: TripleImageView by lazy { findViewById<TripleImageView>(R.id.cookbook_images) }
    private val cookbookImagesGroup: Group by lazy { findViewById<Group>(R.id.cookbook_images_group) }

    /**
     * True when the intent carries EXTRA_REQUEST_CODE of 0 or more. closeActivity then returns a
     * result intent instead of showing a snackbar.
     */
    private var isStartedForResult: Boolean = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Title as it was bound, or "" when no cookbook was passed. checkHasInteracted compares
     * against it to decide whether saving is needed.
     */
    private var originalTitle: String? = null

    override val pageName: String
        get() = "PAGE_SOCIAL_ADD_EDIT_COOKBOOK"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-up enter animation, paired with the disappear_to_bottom exit used on back press
        // and in both close paths.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move)


        changeCastButtonVisibility(false)

        val cookbook: Cookbook? = intent.getParcelableExtra("EXTRA_COOKBOOK")
        val boundFeedItem: FeedItem? = intent.getParcelableExtra("extra_feed_item")
        // A missing extra yields the default -1, so the flag is false; a request code of 0 gives
        // true.
        isStartedForResult = intent.getIntExtra("EXTRA_REQUEST_CODE", -1) > -1

        // The presenter gets its data before isCreateMode is asked here and later in
        // onCreateOptionsMenu.
        presenter.setData(cookbook, boundFeedItem)

        setTitle(
            if (presenter.isCreateMode()) R.string.edit_cookbook_tablet_top_c else R.string.edit_cookbook_tablet_top_e
        )
        toolbarView.setNavigationIcon(R.drawable.vec_icon_menu_close)

        deleteButton.setOnClickListener { showDeleteDialog() }
        // Assigning the array replaces any filters on the field and limits the title to 256
        // characters.
        titleEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(256))

        bindData(cookbook)

        // After recreation the FragmentManager restores the dialog fragment, and picking it up by
        // tag lets dismissProgressDialog still reach it.
        maybeRestoreProgressDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Cleared first so only one of the two menus is present; both are expected to supply
        // action_submit, which onOptionsItemSelected handles.
        menu?.clear()
        if (presenter.isCreateMode()) {
            menuInflater.inflate(R.menu.menu_create_cookbook, menu)
        } else {
            menuInflater.inflate(R.menu.menu_edit_cookbook, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_submit) {
            submitCookbook()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    private fun bindData(cookbook: Cookbook?) {
        originalTitle = cookbook?.title ?: ""

        // With no cookbook, delete and the image group are hidden because there is nothing yet to
        // delete or show.
        if (cookbook == null) {
            ViewHelper.makeGone(deleteButton, cookbookImagesGroup)
        } else {
            ViewHelper.makeVisible(deleteButton, cookbookImagesGroup)

            setCookbookTitle(cookbook.title)
            bindCookbookImages(cookbook.images)
        }
    }

    private fun setCookbookTitle(title: String?) {
        titleEditText.setText(title)
    }

    private fun bindCookbookImages(images: List<Image>?) {
        cookbookImages.loadUrls(images)
    }

    private fun showDeleteDialog() {
        showStandardDialog(
            StandardDialogType.EDIT_COOKBOOK_DELETE_COOKBOOK,
            R.string.edit_cookbook_delete_cookbook,
            R.string.dialog_delete_cookbook,
            R.string.dialog_yes,
            R.string.dialog_no
        )
        // Tracked as soon as the dialog is launched, before the user answers it.
        presenter.trackDeleteButtonClick()
    }

    private fun submitCookbook() {
        // The trim drops every character with a code at or below a space, including control
        // characters, so "  Pasta \n" becomes "Pasta".
        val normalizedTitle = titleEditText.text.toString().trim { it <= ' ' }
        if (FieldHelper.isEmpty(normalizedTitle)) {
            showStandardDialog(
                StandardDialogType.EDIT_COOKBOOK_MISSING_TITLE,
                R.string.dialog_standard_title,
                R.string.dialog_missing_cookbook_title,
                R.string.dialog_ok,
                -1
            )
        } else {
            // When the title is unchanged, the screen closes with the saved message. The presenter
            // is not called and no result is set.
            if (checkHasInteracted()) {
                presenter.saveCookbook(normalizedTitle)
            } else {
                closeWithMessage(R.string.message_cookbook_saved)
            }
        }
    }

    private fun closeWithMessage(@StringRes message: Int) {
        showSnackBar(this, message)
        finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    /**
     * Compares the raw text, not the trimmed one, so "Pasta " against an original "Pasta" counts
     * as a change and triggers a save of "Pasta".
     */
    private fun checkHasInteracted() = titleEditText.text.toString() != originalTitle

    private fun showStandardDialog(
        standardDialogType: StandardDialogType,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positive: Int,
        @StringRes negative: Int
    ) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager != null) {
            StandardDialog.launch(fragmentManager, standardDialogType, title, message, positive, negative)
        }
    }

    override fun displayProgressDialog() {
        // Created once and reused for later calls.
        if (progressDialog == null) {
            progressDialog = ProgressDialog()
        }
        // Shows only when not already visible, so a second call while saving does not add the same
        // fragment twice.
        if (progressDialog != null && !(progressDialog ?: return).isVisible) {
            val fm = supportFragmentManager
            progressDialog?.show(fm, "ProgressDialog")
            // Runs the show transaction immediately instead of leaving it queued.
            fm?.executePendingTransactions()
        }
    }

    private fun maybeRestoreProgressDialog() {
        val fm = supportFragmentManager
        progressDialog = fm?.findFragmentByTag("ProgressDialog") as? ProgressDialog
    }

    override fun dismissProgressDialog() {
        // Dismisses only when the dialog exists and is not hidden; with no dialog the method
        // returns without effect.
        if (progressDialog != null && !(progressDialog ?: return).isHidden) {
            (progressDialog ?: return).dismiss()
        }
    }

    /**
     * Dismisses the progress dialog, then either reports back to the caller or shows the message,
     * then finishes with the exit animation.
     */
    override fun closeActivity(isUpdate: Boolean, cookbookTitle: String, @StringRes message: Int) {
        dismissProgressDialog()
        if (isStartedForResult) {
            val intent = Intent()
            // isUpdate true returns the new title, for example "Soups"; false marks the cookbook
            // as deleted instead.
            if (isUpdate) {
                intent.putExtra("ACTIVITY_RESULT_COOKBOOK_TITLE", cookbookTitle)
            } else {
                intent.putExtra("ACTIVITY_RESULT_COOKBOOK_DELETED", true)
            }
            setResult(Activity.RESULT_OK, intent)
        } else {
            showSnackBar(this, message)
        }
        finish()
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom)
    }

    override fun showTitleMissingError() {
        titleEditText.error = getString(R.string.error_usercookbookform_title_is_empty)
    }

    /**
     * Unchecked cast: any event that is not a TrackEventBuilder throws ClassCastException here.
     */
    override fun addTrackingInformation(event: TrackEventLegacy) = event as TrackEventBuilder
}
