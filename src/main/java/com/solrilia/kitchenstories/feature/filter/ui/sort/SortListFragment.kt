/*
 * Hosts the sort option screen. It builds the presenter from the fragment arguments, sets up the
 * list when the view is created and shows whatever the presenter sends through showSortItems. A
 * tap on a row goes from SortListItemHolder to the presenter, which can answer by calling
 * showSortItems; the adapter then diffs the new list against the one on screen. Back presses are
 * also passed to the presenter.
 */
package com.solrilia.kitchenstories.feature.filter.ui.sort

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity
import com.solrilia.kitchenstories.feature.common.util.view.getPrimaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.setMaxContentWidth
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.databinding.FragmentSortListBinding
import com.solrilia.kitchenstories.feature.filter.model.SortListItemUiModel
import com.solrilia.kitchenstories.feature.filter.presentation.sort.PresenterMethods
import com.solrilia.kitchenstories.feature.filter.presentation.sort.SortListPresenter
import com.solrilia.kitchenstories.feature.filter.presentation.sort.ViewMethods

class SortListFragment : BaseFragment(R.layout.fragment_sort_list), ViewMethods, BackPressInterceptorFragment {

    private val binding by viewBindingProperty(FragmentSortListBinding::bind)
    /**
     * Set only between onViewCreated and onDestroyView, so the safe call drops any showSortItems
     * call outside that span.
     */
    private var adapter: SortListAdapter? = null

    private val transition = getPrimaryTransition()

    override fun getTransition() = transition

    /**
     * The trailing block gives the presenter its starting data from the fragment arguments. With
     * no arguments both flags are false and the index is SORT_BY_RELEVANCE.
     */
    private val presenter: PresenterMethods by PresenterInjectionDelegate(this, { this }, SortListPresenter::class.java) {
        val isComingFromArticlesSearch = arguments?.getBoolean("EXTRA_HAS_ARTICLE_ONLY_FILTER", false) ?: false
        // A missing value, or one of another type, also falls back to SORT_BY_RELEVANCE.
        val index = arguments?.getSerializable("EXTRA_SEARCH_INDEX") as? SearchIndexType ?: SearchIndexType.SORT_BY_RELEVANCE
        val comingFromManualSearch = arguments?.getBoolean("EXTRA_IS_FROM_MANUAL_SEARCH", false) ?: false
        it.setPresenterData(isComingFromArticlesSearch, index, comingFromManualSearch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun interceptBackPress(): Boolean {
        presenter.onBackPressed()
        // Returns false whatever the presenter does with the press.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.filer_sort_headline)
        (activity as? EmptyToolbarActivity)?.toolbarView?.setNavigationIcon(R.drawable.vec_icon_menu_close)

        adapter = SortListAdapter(presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMaxContentWidth(resources.getDimensionPixelSize(R.dimen.filter_sort_list_max_content_width))
    }

    override fun showSortItems(sortListItems: List<SortListItemUiModel>) {
        adapter?.submitItems(sortListItems)
    }

}
