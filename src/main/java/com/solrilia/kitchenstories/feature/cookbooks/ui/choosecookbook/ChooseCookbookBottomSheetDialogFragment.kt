/*
 * Hosts the cookbook chooser as a bottom sheet driven by a presenter. The presenter is built from
 * four fragment arguments and calls back the ViewMethods overrides to show the header, loading,
 * error, list and save states. The view forwards adapter taps and the add button to the presenter,
 * and tells it when the view is destroyed and when the sheet is dismissed. A child-fragment
 * progress dialog marks a running save.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseBottomSheetDialogFragment
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.databinding.BottomSheetChooseCookbookBinding
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookPresenter
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.PresenterMethods
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook

/**
 * The bottom sheet the "cookbook/choose" route opens: the user's cookbooks to save a feed item to
 * (or move it to), and a button that creates a new cookbook for it.
 */
class ChooseCookbookBottomSheetDialogFragment : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_choose_cookbook), ViewMethods {
    /**
     * Created from the view on first access and dropped when the view is destroyed.
     */
    private val binding by viewBindingProperty(BottomSheetChooseCookbookBinding::bind)

    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, ChooseCookbookPresenter::class.java) {
        // requireArguments throws when there are none. A missing feed item or open-from value
        // fails with the given message. The sharing flag defaults to false, and the move-from id
        // may be null.
        val arguments = requireArguments()
        it.setArguments(
            requireNotNull(arguments.getParcelable<FeedItem>("extra_feed_item")) { "The cookbook chooser needs a feed item" },
            requireNotNull(arguments.getTrackPropertyValue("extra_open_from")) { "The cookbook chooser needs OPEN_FROM" },
            arguments.getBoolean("EXTRA_STARTED_FROM_SHARING"),
            arguments.getString("extra_move_from_cookbook_id")
        )
    }

    /**
     * Held by the fragment, not the view, so the same adapter is attached again to each recreated
     * list.
     */
    private val adapter by lazy { ChooseCookbookListAdapter(presenter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.recyclerView.adapter = adapter
        binding.addButton.setOnClickListener { presenter.onCreateCookbookClicked() }
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists.
        presenter.cancelCookbookLoading()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter.onDismissed()
        super.onDismiss(dialog)
    }

    override fun showFeedItemHeader(item: FeedItem, title: String, highlightNewCookbook: Boolean) {
        binding.titleView.text = title
        binding.addButton.isActivated = highlightNewCookbook
    }

    override fun showCookbooksLoading() {
        binding.emptyState.isVisible = false
        binding.recyclerView.showLoading()
    }

    override fun showCookbooksError(errorStringRes: Int) {
        binding.recyclerView.showErrorRes(errorStringRes, null)
    }

    override fun showCookbooks(cookbooks: List<Cookbook>) {
        binding.recyclerView.enableRecyclerView()
        // The list is enabled either way; an empty list also shows the empty state view.
        binding.emptyState.isVisible = cookbooks.isEmpty()
        adapter.submitList(cookbooks)
    }

    override fun showSaveInProgress() {
        // The tag lookup keeps repeated calls from stacking a second progress dialog.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
            ProgressDialogFragment().show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    override fun hideSaveInProgress() {
        (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? ProgressDialogFragment)?.dismiss()
    }

    /** The presenter's goBack that follows closes the sheet (the activity hands the back press to the shown sheet). */
    override fun showSaveSucceeded() {
    }

    override fun showSaveError(errorStringRes: Int) {
        // Anchored in the sheet's own coordinator layout, so the snackbar shows inside the sheet.
        binding.coordinatorLayout.showSnackbar(getString(errorStringRes))
    }

    /**
     * Goes through the host activity; a host that is not a BaseActivity shows nothing.
     */
    override fun showSavedMessage(message: String) {
        (activity as? BaseActivity)?.showSnackBar(message)
    }

    companion object {
        private const val PROGRESS_DIALOG_TAG = "ProgressDialog"
    }
}
