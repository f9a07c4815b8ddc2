/*
 * Shows one tab of sub-feed results as a feed item list and hands paging and item-position events
 * to a presenter, which renders back through the ViewMethods callbacks. The presenter comes from
 * an injection delegate and is initialized with a view model shared through the parent fragment,
 * the tab type and the open-from value read from the fragment arguments. onViewCreated connects
 * the list to the view lifecycle and the presenter's callbacks.
 */
package com.solrilia.kitchenstories.feature.common.ui.subfeeds

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.PresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.SubFeedResultsPresenter
import com.solrilia.kitchenstories.feature.common.presentation.subfeeds.ViewMethods
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.repository.common.model.feed.SubFeedResultsTabType

class SubFeedResultsFragment : BaseFragment(R.layout.fragment_feed_item_list), ViewMethods {

    private val binding by viewBindingProperty(FragmentFeedItemListBinding::bind)

    /**
     * Scoped to the parent fragment, so every child fragment under the same parent using this
     * factory gets the same instance; requireParentFragment throws if this fragment is not nested.
     */
    private val subFeedSharedViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[SubFeedSharedViewModel::class.java]
    }

    private val presenter: PresenterMethods by PresenterInjectionDelegate(this,
        { this },
        SubFeedResultsPresenter::class.java,
        {
            // Runs when the delegate creates the presenter, so the arguments must already be set;
            // a missing open-from value throws IllegalArgumentException.
            it.initialize(
                subFeedSharedViewModel,
                arguments?.getSerializable("EXTRA_SEARCH_RESULT_TAB_TYPE") as SubFeedResultsTabType,
                arguments?.getTrackPropertyValue("extra_open_from") ?: throw IllegalArgumentException("Open from is required")
            )
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle rather than the fragment lifecycle, so observation follows the
        // view's lifetime; presenter::loadMore is the paging callback.
        binding.feedItemList.observeLifecycle(viewLifecycleOwner.lifecycle, presenter::loadMore, binding.contentLayout)
        // Reports bound item positions to the presenter's onItemSelected.
        binding.feedItemList.setOnBindFeedItemPositionCallback(presenter::onItemSelected)
    }

    override fun showLoading() = binding.feedItemList.showLoading()

    override fun showItems(items: List<FeedItemListItem>) = binding.feedItemList.setItems(items)

    override fun hideEmptyState() {
        binding.feedItemList.inflateEmptyView(R.layout.placeholder_search_results_empty)
    }

    override fun updateItemLike(itemId: Int, isLiked: Boolean) {
        binding.feedItemList.showError(itemId, isLiked)
    }

}
