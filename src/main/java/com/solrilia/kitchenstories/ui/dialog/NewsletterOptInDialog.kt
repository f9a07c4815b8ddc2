/*
 * Asks the user to opt in to the newsletter. Both buttons and cancelling the dialog go through
 * onAnswerChosen, which sends a tracking event and posts the answer on the event bus. A button
 * press counts as yes or no. Cancelling counts as no.
 */
package com.solrilia.kitchenstories.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.event.NewsletterOptInEvent
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.event.TrackEventBuilder
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment

class NewsletterOptInDialog : BaseDialogFragment(), TrackEvent.TrackablePage {
    val TAG = "NewsletterOptInDialog"

    // region Fragment Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the dialog fragment adds the view itself.
        return inflater.inflate(R.layout.dialog_newsletter_opt_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the @OnClick methods below to the buttons in this view; it must run after the view
        // exists.
        ButterKnife.bind(this, view)

        // make the dialog window background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.newsletter_opt_in_dialog_width)
        val dialogHeight = resources.getDimensionPixelSize(R.dimen.newsletter_opt_in_dialog_height)
        // The size is read from dimension resources and applied again on every resume.
        setUpDialogWindow(dialogWidth, dialogHeight, 0.95f)
    }

    @OnClick(R.id.opt_in_button)
    fun onClickOptIn() {
        // The answer is reported before dismiss(). A DialogFragment's dismiss() does not call
        // onCancel, so each press is reported once.
        onAnswerChosen(true)
        dismiss()
    }

    @OnClick(R.id.opt_out_button)
    fun onClickOptOut() {
        onAnswerChosen(false)
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling, such as by back press or an outside touch, is reported as an opt-out.
        onAnswerChosen(false)
        super.onCancel(dialog)
    }

    // endregion

    private fun onAnswerChosen(subscribed: Boolean) {
        // The tracking event carries ALLOWED as YES or NO.
        TrackEvent.event("BUTTON_NEWSLETTER").add("ALLOWED", if (subscribed) "YES" else "NO").post()

        // Other components learn the answer only through this bus event; the dialog keeps no
        // result of its own.
        mEventBus.post(NewsletterOptInEvent(subscribed))
    }

    // region TrackEvent.TrackablePage methods
    override fun getPageName(): String? {
        return "PAGE_NEWSLETTER_OPT_IN"
    }

    override fun addTrackingInformation(event: TrackEvent): TrackEventBuilder? {
        // Adds no extra data and returns the event unchanged.
        return event
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion
}
