/*
 * Shows a user's recipes in a paged feed list with swipe-to-refresh, acting as the ViewMethods
 * side of a presenter obtained through PresenterInjectionDelegate. User actions go to the
 * presenter: a swipe calls refresh, the list calls loadNextPage through observeLifecycle, and
 * delete-dialog buttons call confirmDelete. The presenter answers through the overrides here,
 * which switch the list between loading, error, empty and content states and open dialogs by tag.
 * Snackbars go on the parent fragment's view, not this fragment's.
 */
package com.solrilia.kitchenstories.feature.profile.ui.userrecipes

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListWithSwipeToRefreshBinding
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.PresenterMethods
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.UserRecipeListPresenter
import com.solrilia.kitchenstories.feature.profile.presentation.userrecipes.ViewMethods

class UserRecipeListFragment : BaseFragment(R.layout.fragment_feed_item_list_with_swipe_to_refresh), ViewMethods,
    StandardDialogFragmentListener {
    private val binding by viewBindingProperty(FragmentFeedItemListWithSwipeToRefreshBinding::bind)
    private val presenter: PresenterMethods by PresenterInjectionDelegate(
        this,
        { this },
        UserRecipeListPresenter::class.java,
        null
    )
    /**
     * Holds the last list given to showRecipes; it starts null, so the first call always counts as
     * a change.
     */
    private var currentItems: List<FeedItemListItem>? = null
    /**
     * Read lazily because resources need the fragment to be attached; it is first used inside
     * showRecipes.
     */
    private val feedItemListColumnCount: Int by lazy { resources.getInteger(R.integer.feed_item_list_column_count) }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.swipe_refresh_indicator
        )
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.feedItemList.observeLifecycle(
            viewLifecycleOwner.lifecycle,
            presenter::loadNextPage,
            parentFragment?.view
        )
        setupRefresh()
    }

    override fun showErrorToast(resource: Int) {
        parentFragment?.view?.showSnackbar(resource)
    }

    override fun showRecipeOptions() {
        StandardDialogFragment.show(
            childFragmentManager,
            R.string.delete_draft_dialog_title,
            R.string.delete_draft_dialog_message,
            R.string.delete_draft_dialog_positive_button,
            R.string.delete_draft_dialog_negative_button,
            "delete_draft"
        )
    }

    /**
     * The tag check ignores results from the "under_submission" dialog. The primary button passes
     * false and the secondary button passes true.
     */
    override fun onPrimaryAction(tag: String?) {
        if (tag == "delete_draft") {
            presenter.confirmDelete(false)
        }
    }

    override fun onSecondaryAction(tag: String?) {
        if (tag == "delete_draft") {
            presenter.confirmDelete(true)
        }
    }

    /**
     * The refresh spinner started here is stopped only by a showRecipes call whose refreshFinished
     * is true.
     */
    override fun showPagingLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showLoading() {
        binding.feedItemList.showLoading()
    }

    override fun showEmptyState() {
        binding.feedItemList.inflateEmptyView(R.layout.view_user_recipes_empty_state)
    }

    override fun showDeleteProgress() {
        // The tag check keeps a second call from stacking another progress dialog. hideProgress
        // finds the dialog by the same tag.
        if (childFragmentManager.findFragmentByTag("ProgressDialog") == null) {
            ProgressDialogFragment().show(childFragmentManager, "ProgressDialog")
        }
    }

    override fun showSubmittedMessage() {
        StandardDialogFragment.show(
            childFragmentManager,
            R.string.under_submission_dialog_title,
            R.string.under_submission_dialog_message,
            R.string.under_submission_dialog_button,
            requestTag = "under_submission"
        )
    }

    override fun showErrorState(errorResource: Int, showRetry: Boolean) {
        binding.feedItemList.showError(errorResource, showRetry)
    }

    /**
     * The `as?` cast and the `?.` call make this a no-op when no dialog with that tag is shown.
     */
    override fun hideProgress() {
        (childFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)?.dismiss()
    }

    override fun showRecipes(items: List<FeedItemListItem>, refreshFinished: Boolean) {
        if (refreshFinished) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // The count is read before setItems, so it is the size of the old list, or 0 when no
        // adapter is set yet.
        val prevCount = binding.feedItemList.recyclerView.adapter?.itemCount ?: 0
        binding.feedItemList.setItems(items)
        // The list jumps to the top only when the new list differs by equality and the old list
        // was short. For example, with 2 columns the limit is 6: an old count of 4 scrolls to the
        // top, while an old count of 20 keeps the position.
        if (currentItems != items && prevCount < feedItemListColumnCount * 3) {
            binding.feedItemList.postDelayed({
                // The 200 ms delay lets the list take the new items first. view?.let skips the
                // scroll if the view was destroyed during that delay.
                view?.let { binding.feedItemList.recyclerView.scrollToPosition(0) }
            }, 200)
        }
        currentItems = items
    }

    override fun showDeleteSuccess() {
        parentFragment?.view?.showSnackbar(R.string.draft_deleted_message)
    }

    companion object
}
