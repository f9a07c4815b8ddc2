/*
 * Filter screen that shows filter options in a grid and passes user actions to its presenter. The
 * presenter is created through an injection delegate. On setup, the delegate hands it the search
 * request and filter options taken from the fragment arguments. The fragment implements the view
 * contract the presenter calls back, updating the adapter, the result count and the bottom
 * container. Items only appear between onViewCreated and onDestroyView, since the adapter is
 * created in the first and cleared in the second.
 */
package com.solrilia.kitchenstories.feature.filter.ui.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.fragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.setMaxContentWidth
import com.solrilia.kitchenstories.feature.common.util.view.viewBinding
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.FragmentFilterListBinding
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.filter.FilterListPresenter
import com.solrilia.kitchenstories.feature.filter.presentation.filter.PresenterMethods
import com.solrilia.kitchenstories.feature.filter.presentation.filter.ViewMethods
import com.solrilia.kitchenstories.feature.filter.ui.filter.adapter.FilterListAdapter
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest

class FilterListFragment : BaseFragment(R.layout.fragment_filter_list), ViewMethods, BackPressInterceptorFragment {
    override val fragmentTransition = fragmentTransition()
    private val binding by viewBinding(FragmentFilterListBinding::bind)

    /**
     * The setup block reads both argument extras. The filter options are removed once passed on,
     * so a later run of this block does not pass them again.
     */
    override val presenter: PresenterMethods by PresenterInjectionDelegate(FilterListPresenter::class.java) {
        arguments?.getParcelable<SearchRequest>("EXTRA_SEARCH_REQUEST")?.let { setSearchRequest(it) }
        (arguments?.getSerializable("EXTRA_FILTER_OPTIONS") as? Collection<FilterOption>)?.let {
            presenter.setFilterOptions(it)
            arguments?.remove("EXTRA_FILTER_OPTIONS")
        }
    }

    /**
     * Both hold values only between onViewCreated and onDestroyView. Outside that window,
     * showItems does nothing because of the null-safe call.
     */
    private var filterAdapter: FilterListAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    /**
     * Shows the formatted count in place of the loading indicator; showLoading does the reverse.
     */
    override fun showResultCount(resultCount: String) {
        binding.filterResultCount.visibility = View.VISIBLE
        binding.filterResultLoadingIndicator.visibility = View.GONE
        binding.filterResultCount.text = getString(R.string.filter_result_count, resultCount)
    }

    override fun showBottomContainer() {
        binding.bottomContainer.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the apply action from
        // menu_filter_list never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter_list, menu)
    }

    override fun hideBottomContainer() {
        binding.bottomContainer.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterAdapter = null
        layoutManager = null

    }

    /**
     * Only the apply action is handled here. Any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter_list_apply -> {
                presenter.applyFilters()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reports the back press to the presenter and returns false, so this fragment does not claim
     * the press as handled.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.filter_title))
        (activity as? EmptyToolbarActivity)?.toolbar?.setNavigationIcon(R.drawable.vec_icon_menu_close)
        val adapter = FilterListAdapter(presenter)
        binding.filterListRecyclerView.adapter = adapter
        // Three columns. The span lookup shares the same adapter so it can decide which items fit
        // side by side in a row.
        layoutManager = GridLayoutManager(context, LIST_SPAN_COUNT).apply {
            spanSizeLookup = FilterListSpanSizeLookup(adapter, LIST_SPAN_COUNT)
        }
        binding.filterListRecyclerView.layoutManager = layoutManager
        // Caps the list's content width at the filter_sort_list_max_content_width dimension.
        binding.filterListRecyclerView.setMaxContentWidth(resources.getDimensionPixelSize(R.dimen.filter_sort_list_max_content_width))
        filterAdapter = adapter
        binding.resetButton.setOnClickListener { presenter.resetFilters() }
    }

    override fun showItems(listItems: List<FilterUiModelItem>) {
        filterAdapter?.setItems(listItems)
    }

    override fun showLoading() {
        binding.filterResultCount.visibility = View.GONE
        binding.filterResultLoadingIndicator.visibility = View.VISIBLE
    }

    companion object {
        private const val LIST_SPAN_COUNT = 3
    }

}
