/*
 * Builds a plain alert dialog with a title, a message and up to two buttons from string resource
 * ids. It can be set up in two ways. One is setDialogData with setCallback, which reports presses
 * to the callback with a request code. The other is launch, which puts the data in the fragment
 * arguments. Every button press posts a StandardDialogButtonEvent with the dialog type, as does
 * cancelling. The texts and type are saved in onSaveInstanceState and read back in onCreate, so
 * they survive recreation. The request code and callback are not saved, so after recreation a
 * press reaches only the event bus.
 */
package com.solrilia.kitchenstories.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.FragmentManager
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment

class StandardDialog : BaseDialogFragment() {
    /**
     * Stays UNSPECIFIED when the dialog is set up only through setDialogData, since only launch
     * supplies a type.
     */
    private var mDialogType: StandardDialogType = StandardDialogType.UNSPECIFIED
    private var mHeadlineText: Int = 0
    private var mBodyText: Int = 0
    /**
     * -1 means no button; onCreateDialog adds a button only for values of 0 or more.
     */
    private var mPositiveButtonText: Int = -1
    private var mNegativeButtonText: Int = -1
    /** The oldest screens' form: they set the texts and a request code, and take the answer through the callback. */
    private var mRequestCode: Int = 0
    private var mCallback: StandardDialogCallbacks? = null

    /**
     * Lets Java callers leave out negativeText, which gives -1 and so a dialog with only a
     * positive button.
     */
    @JvmOverloads
    fun setDialogData(requestCode: Int, @StringRes headline: Int, @StringRes body: Int, @StringRes positiveText: Int, @StringRes negativeText: Int = -1) {
        mRequestCode = requestCode
        mHeadlineText = headline
        mBodyText = body
        mPositiveButtonText = positiveText
        mNegativeButtonText = negativeText
    }

    fun setCallback(callback: StandardDialogCallbacks?) {
        mCallback = callback
    }

    // region Dialog Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over the arguments. Both branches require the type key; the
        // !! throws if it is absent.
        if (savedInstanceState != null) {
            mDialogType = StandardDialogType.valueOf(savedInstanceState.getString(SAVE_DIALOG_TYPE)!!)
            // when restored, this is guaranteed not to be null
            mHeadlineText = savedInstanceState.getInt(SAVE_HEADLINE, 0)
            mBodyText = savedInstanceState.getInt(SAVE_TEXT, 0)
            mPositiveButtonText = savedInstanceState.getInt(SAVE_POSITIVE, -1)
            mNegativeButtonText = savedInstanceState.getInt(SAVE_NEGATIVE, -1)

        } else if (arguments != null) {
            // Arguments come from launch, which always writes all five keys.
            mDialogType = StandardDialogType.valueOf(arguments!!.getString(SAVE_DIALOG_TYPE)!!)
            mHeadlineText = arguments!!.getInt(SAVE_HEADLINE, 0)
            mBodyText = arguments!!.getInt(SAVE_TEXT, 0)
            mPositiveButtonText = arguments!!.getInt(SAVE_POSITIVE, -1)
            mNegativeButtonText = arguments!!.getInt(SAVE_NEGATIVE, -1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity

        val builder = AlertDialog.Builder(activity)
                .setTitle(mHeadlineText)
                .setMessage(mBodyText)

        // Example: launch with negativeText -1 shows only the positive button.
        if (mPositiveButtonText >= 0) {
            // The callback, if any, is called before the bus event, which carries true for the
            // positive button.
            builder.setPositiveButton(mPositiveButtonText) { dialog, which -> mCallback?.onPositiveButtonPressed(mRequestCode); mEventBus.post(StandardDialogButtonEvent(mDialogType, true)) }
        }

        if (mNegativeButtonText >= 0) {
            builder.setNegativeButton(mNegativeButtonText) { dialog, which -> mCallback?.onNegativeButtonPressed(mRequestCode); mEventBus.post(StandardDialogButtonEvent(mDialogType, false)) }
        }

        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling posts the same event as the negative button but does not call the callback.
        mEventBus.post(StandardDialogButtonEvent(mDialogType, false))
        super.onCancel(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (outState != null) {
            // The type is stored by name, so it must match an enum constant for valueOf in
            // onCreate to succeed.
            outState.putString(SAVE_DIALOG_TYPE, mDialogType.name)
            outState.putInt(SAVE_HEADLINE, mHeadlineText)
            outState.putInt(SAVE_TEXT, mBodyText)
            outState.putInt(SAVE_POSITIVE, mPositiveButtonText)
            outState.putInt(SAVE_NEGATIVE, mNegativeButtonText)
        }
    }

    // region Unsere Extensions
    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion

    interface StandardDialogCallbacks {
        fun onPositiveButtonPressed(requestCode: Int)
        fun onNegativeButtonPressed(requestCode: Int)
    }

    companion object {
        /**
         * The class name is used as the fragment tag under which launch shows the dialog.
         */
        @JvmField val TAG: String = StandardDialog::class.java.name
        private val SAVE_DIALOG_TYPE = "save_dialog_type"
        private val SAVE_HEADLINE = "save_headline"
        private val SAVE_TEXT = "save_text"
        private val SAVE_POSITIVE = "save_positive"
        private val SAVE_NEGATIVE = "save_negative"

        /**
         * Data goes into the arguments rather than fields, so a recreated fragment can read it
         * back in onCreate.
         */
        @JvmStatic fun launch(fragmentManager: FragmentManager,
                              dialogType: StandardDialogType, @StringRes headline: Int, @StringRes body: Int,
                              @StringRes positiveText: Int, @StringRes negativeText: Int) {
            val dialog = StandardDialog()

            // auf diesem Wege gehen die extra Parameter bei Rotation und sonstigen Configuration Changes nicht verloren
            val args = Bundle()
            args.putString(SAVE_DIALOG_TYPE, dialogType.name)
            args.putInt(SAVE_HEADLINE, headline)
            args.putInt(SAVE_TEXT, body)
            args.putInt(SAVE_POSITIVE, positiveText)
            args.putInt(SAVE_NEGATIVE, negativeText)
            dialog.arguments = args

            dialog.show(fragmentManager, TAG)
            // Runs the show transaction at once, so the dialog is added to the manager by TAG when
            // launch returns.
            fragmentManager.executePendingTransactions()
        }
    }

    // endregion

    enum class StandardDialogType {
        EDIT_COOKBOOK_MISSING_TITLE,
        EDIT_COOKBOOK_DELETE_COOKBOOK,
        COOKBOOK_DELETE_COOKBOOK_ITEM,
        ARTICLE_DELETE_COOKBOOK_ITEM,
        RECIPE_DELETE_COOKBOOK_ITEM,
        EDIT_GLOBAL_NOTIFICATION_SETTINGS,
        EDIT_NOTIFICATION_COMMENT_CHANNEL_SETTINGS,
        EDIT_NOTIFICATION_CONTENT_CHANNEL_SETTINGS,
        UNSPECIFIED
    }
}
