package com.solrilia.kitchenstories.feature.filter.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.FragmentFilterListBinding
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem
import com.solrilia.kitchenstories.feature.filter.presentation.FilterListPresenter
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.filter.presentation.ViewMethods
import com.solrilia.kitchenstories.feature.filter.ui.adapter.FilterListAdapter
import com.solrilia.kitchenstories.feature.filter.ui.adapter.FilterListSpanSizeLookup
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest

/**
 * The filter and sort screen ("filter/main"): the sections of the filter list, the count of results for the
 * current selection in the bottom bar with a reset button, and apply in the toolbar, which hands the selection
 * back to the screen that opened it. Written from its presenter's contract, its binding, the arguments that
 * openFilter passes and its graph entry (the class was lost).
 */
class FilterListFragment : BaseFragment(R.layout.fragment_filter_list), ViewMethods {
    private val binding by viewBindingProperty(FragmentFilterListBinding::bind)

    @Suppress("UNCHECKED_CAST")
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, FilterListPresenter::class.java) {
        val arguments = requireArguments()
        it.initialize(
            arguments.getParcelable<SearchRequest>("EXTRA_SEARCH_REQUEST")!!,
            arguments.getSerializable("EXTRA_FILTER_OPTIONS") as? Collection<FilterOption>,
            arguments.getBoolean("EXTRA_HAS_ARTICLE_ONLY_FILTER")
        )
    }

    private var filterAdapter: FilterListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.filter_title)
        binding.toolbar.setNavigationIcon(R.drawable.vec_icon_menu_close)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.menu_filter_list)
        binding.toolbar.setOnMenuItemClickListener { item ->
            (item.itemId == R.id.action_filter_list_apply).also { if (it) presenter.applyFilters() }
        }
        val adapter = FilterListAdapter(presenter)
        // Category and diet rows take one of the three columns; every other row spans all three.
        binding.list.layoutManager = GridLayoutManager(context, LIST_SPAN_COUNT).apply {
            spanSizeLookup = FilterListSpanSizeLookup(adapter, LIST_SPAN_COUNT)
        }
        binding.list.adapter = adapter
        filterAdapter = adapter
        binding.actionButton.setOnClickListener { presenter.resetFilters() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterAdapter = null
    }

    override fun showItems(items: List<FilterUiModelItem>) {
        filterAdapter?.submitList(items)
    }

    override fun showResultCount(countText: String) {
        binding.emptyText.visibility = View.VISIBLE
        binding.animation.visibility = View.GONE
        binding.emptyText.text = getString(R.string.filter_result_count, countText)
    }

    override fun showCountLoading() {
        binding.surfaceFrame.visibility = View.VISIBLE
        showSearchProgress()
    }

    override fun showSearchProgress() {
        binding.emptyText.visibility = View.GONE
        binding.animation.visibility = View.VISIBLE
    }

    override fun hideCountView() {
        binding.surfaceFrame.visibility = View.GONE
    }

    companion object {
        private const val LIST_SPAN_COUNT = 3
    }
}
