package com.solrilia.kitchenstories.feature.login.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment
import com.solrilia.kitchenstories.feature.login.R
import com.solrilia.kitchenstories.service.api.UserRepositoryApi

/**
 * Dialog asking whether to subscribe to the newsletter; the host must implement
 * NewsletterOptInCallbacks or onResume throws.
 */
class NewsletterOptInDialog : BaseDialogFragment(R.layout.a) {

    private var callbacks: NewsletterOptInCallbacks? = null

    lateinit var userRepositoryApi: UserRepositoryApi

    /**
     * Every button runs dismiss() before notifying, and the callback calls use ?. so a click after u6
     * cleared callbacks notifies no one.
     */
    private fun bindButtons(parentView: View) {
        parentView.findViewById<View>(R.id.e)!!
                .setOnClickListener {
                    dismiss()
                    callbacks?.onOptInChanged(true)
                }

        parentView.findViewById<View>(R.id.g)!!
                .setOnClickListener {
                    dismiss()
                    callbacks?.onOptInChanged(false)
                }

        // This button reports a dismissal, the same signal onCancel sends, so the host cannot tell
        // the two apart.
        parentView.findViewById<View>(R.id.f)!!
                .setOnClickListener {
                    dismiss()
                    callbacks?.onDismissed()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons(view)
    }

    /**
     * Back or outside-tap cancels also reach the host as onDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks?.onDismissed()
        super.onCancel(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the reference here keeps the dialog from holding on to its host.
        callbacks = null
    }

    override fun onResume() {
        super.onResume()
        // the hosting activity wins over the parent fragment
        callbacks = (activity as? NewsletterOptInCallbacks)
                ?: parentFragment as? NewsletterOptInCallbacks
                ?: throw IllegalArgumentException("Hosting Activity or Fragment should implement NewsletterOptInCallbacks")

        setUpDialogWindow(
                resources.getDimensionPixelSize(R.dimen.b),
                resources.getDimensionPixelSize(R.dimen.a))
    }

    companion object
}
