/*
 * Runs the Home Connect sign-in flow in a WebView and returns to the previous screen with a result
 * message. When the view is created, it starts a coroutine tied to the view lifecycle that creates
 * HomeConnectAuthorization and calls authorize, then navigates back with a success message, or
 * with an error message chosen by error type. The authorization object is kept in a field so that
 * its WebView state can be written into the saved-instance bundle and handed back through
 * savedInstanceState when the screen is recreated. A progress dialog, found by a fixed tag in the
 * child fragment manager, is shown through a callback during authorization and dismissed on every
 * outcome.
 */
package com.solrilia.kitchenstories.feature.homeconnect.ui.authorization

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.KSConfettiCannon
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.homeconnect.R
import com.solrilia.kitchenstories.feature.homeconnect.databinding.FragmentHomeConnectAuthorizationBinding
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectAuthorization
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

class HomeConnectAuthorizationFragment : BaseFragment(R.layout.fragment_home_connect_authorization) {
    /**
     * Stays null until the coroutine runs, so onSaveInstanceState writes no WebView state before
     * then.
     */
    private var authorization: HomeConnectAuthorization? = null

    @Inject
    lateinit var tracking: TrackingApi
    @Inject
    lateinit var navigator: NavigatorMethods
    override fun getTransition(): FragmentTransition = getSecondaryTransition()
    private val binding by viewBindingProperty(FragmentHomeConnectAuthorizationBinding::bind)

    override fun onSaveInstanceState(outState: Bundle) {
        authorization?.saveState(binding.webView, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.setTitle(R.string.home_connect_authorization_title)
        // Because the scope belongs to the view lifecycle, destroying the view cancels this work,
        // which reaches the catch block as a CancellationException.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                authorization = HomeConnectAuthorization()
                // Reaching the next line counts as success; authorize calls the lambda when it
                // wants the progress dialog shown.
                authorization?.authorize(binding.webView, savedInstanceState) { showProgressDialog() }
                hideProgressDialog()
                navigator.goBack(
                    message = getString(R.string.home_connect_authorization_success)
                )
                tracking.track(TrackEvent.hcAccountConnectionSuccessfulNotification())
                // The confetti is attached to the activity's root view, not to this fragment's
                // view.
                KSConfettiCannon(requireContext())
                    .start(requireActivity().window.decorView.rootView as ViewGroup)
            } catch (throwable: Throwable) {
                // The dialog is hidden before any other check, so it is dismissed on cancellation
                // as well.
                hideProgressDialog()
                // Cancellation returns without tracking, logging or navigating.
                if (throwable is CancellationException) {
                    return@launch
                }
                val userCancelled = throwable is HomeConnectError.UserAbortedAuthorizationWhileGrantingPermission
                if (userCancelled) {
                    tracking.track(TrackEvent.hcAccountConnectionNotApprovedNotification())
                }
                // Only unspecified errors that carry a message are logged.
                if (throwable is HomeConnectError.Unspecified && throwable.message != null) {
                    Timber.e(
                        throwable,
                        "HomeConnect authorization failed due to ${throwable.javaClass.simpleName}, message: ${throwable.message}"
                    )
                }
                // An abort at login or while granting permission goes back with no message; any
                // other HomeConnectError with a message shows it through the with-reason string;
                // everything else, including other throwables, shows the generic error string.
                navigator.goBack(message = if (throwable !is HomeConnectError.UserAbortedAuthorizationOnLogin && !userCancelled) {
                    if (throwable is HomeConnectError && throwable.message != null) {
                        getString(
                            R.string.home_connect_authorization_error_with_reason,
                            throwable.message
                        )
                    } else {
                        getString(R.string.home_connect_authorization_error)
                    }
                } else null)
            }
        }
    }

    /**
     * The toolbar back arrow leaves with no message, unlike the result-driven goBack calls.
     */
    private fun onNavigationClick(view: View) {
        navigator.goBack()
    }

    private fun showProgressDialog() {
        // Checking the tag first stops repeated callbacks from stacking several dialogs.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG) == null) {
            ProgressDialogFragment().show(childFragmentManager, PROGRESS_DIALOG_FRAGMENT_TAG)
        }
    }

    /**
     * The as? cast makes this do nothing when no dialog with the tag exists, as when authorization
     * fails before the dialog was shown.
     */
    private fun hideProgressDialog() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_FRAGMENT_TAG) as? ProgressDialogFragment)?.dismiss()
    }

    companion object {
        private const val PROGRESS_DIALOG_FRAGMENT_TAG = "ProgressDialog"
    }
}
