/*
 * Shows a report-abuse screen with seven reason buttons and forwards the label of the tapped
 * button to ReportAbusePresenter. PresenterInjectionDelegate creates the presenter lazily and
 * configures it from the fragment arguments: an optional comment id, an optional user id and a
 * required open-from tracking value. onViewCreated sets the toolbar title and navigation icon and
 * wires the buttons. showLoading and hideLoading, which come from ViewMethods, add or remove a
 * single ProgressDialogFragment under the "ProgressDialog" tag in the child fragment manager.
 */
package com.solrilia.kitchenstories.feature.report.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.report.R
import com.solrilia.kitchenstories.feature.report.databinding.FragmentReportAbuseBinding
import com.solrilia.kitchenstories.feature.report.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.report.presentation.ReportAbusePresenter
import com.solrilia.kitchenstories.feature.report.presentation.ViewMethods

internal class ReportAbuseFragment : BaseFragment(R.layout.fragment_report_abuse), ViewMethods {
    private val binding by viewBindingProperty(FragmentReportAbuseBinding::bind)

    override fun getTransition(): FragmentTransition = getSecondaryTransition()

    private val presenter: PresenterMethods by
        PresenterInjectionDelegate(
            this,
            { this@ReportAbuseFragment },
            ReportAbusePresenter::class.java,
            {
                // Both ids may be null, either because arguments are absent or because the key is
                // missing, and they are passed on unchecked.
                val commentId: String? = arguments?.getString("EXTRA_COMMENT_ID")
                val userId: String? = arguments?.getString("EXTRA_USER_ID")

                // A missing open-from value throws IllegalArgumentException with this message when
                // the configure lambda runs, so every caller must supply "extra_open_from".
                val openFrom =
                    requireNotNull(
                        arguments
                            ?.getTrackPropertyValue("extra_open_from"),
                    ) {
                        "OPEN_FROM is required"
                    }

                it.configure(
                    commentId,
                    userId,
                    openFrom,
                )
            },
        )

    private fun bindClickListeners() {
        // One shared listener serves all seven buttons, and the reason is identified by the
        // button's visible text rather than by its view id.
        val onClickListener = View.OnClickListener { onReasonClicked(it) }

        binding.buttonOne.setOnClickListener(onClickListener)
        binding.buttonTwo.setOnClickListener(onClickListener)
        binding.buttonThree.setOnClickListener(onClickListener)
        binding.buttonFour.setOnClickListener(onClickListener)
        binding.buttonFive.setOnClickListener(onClickListener)
        binding.buttonSix.setOnClickListener(onClickListener)
        binding.buttonSeven.setOnClickListener(onClickListener)
    }

    private fun onReasonClicked(view: View) {
        // The cast requires every listened view to be a TextView (a Button qualifies); any other
        // View would throw ClassCastException.
        presenter.onReportButtonClicked((view as TextView).text.toString())
    }

    // Lifecycle
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        activity?.setTitle(R.string.report_abuse_title)
        (activity as? BaseToolbarActivity)?.setNavigationIcon(R.drawable.ic_toolbar_navigation)

        // Setup views
        bindClickListeners()
    }

    override fun showLoading() {
        // Checking the tag first keeps repeated showLoading calls from stacking several dialogs.
        val currentFragment = childFragmentManager.findFragmentByTag("ProgressDialog")
        if (currentFragment == null) {
            ProgressDialogFragment().show(childFragmentManager, "ProgressDialog")
        }
    }

    override fun hideLoading() {
        val dialogFragment = childFragmentManager.findFragmentByTag("ProgressDialog")
        // The type check also makes this a no-op when no dialog is showing.
        if (dialogFragment is ProgressDialogFragment) {
            dialogFragment.dismiss()
        }
    }
}
