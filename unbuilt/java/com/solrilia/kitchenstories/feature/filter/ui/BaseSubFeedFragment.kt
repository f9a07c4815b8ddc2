/*
 * Base fragment for sub-feeds with filter and sort controls. Once the view exists, it wires the
 * feed list, the two buttons and the error snackbar to the presenter. It then turns presenter
 * callbacks into list states and button labels. Subclasses supply the five views as abstract
 * properties, which must resolve by the time onViewCreated runs. Requests go out through
 * loadNextPage, showFilterList and showSortList, and results come back through the overridden view
 * methods.
 */
package com.solrilia.kitchenstories.feature.filter.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView
import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.feature.filter.presentation.BaseSubFeedPresenterMethods
import com.solrilia.kitchenstories.feature.filter.presentation.BaseSubFeedViewMethods

abstract class BaseSubFeedFragment<P : BaseSubFeedPresenterMethods> : BaseFragment<P>(),
    BaseSubFeedViewMethods {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle rather than the fragment's, so it follows
        // view creation and destruction and is registered again each time the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(feedItemListView)
        feedItemListView.setLoadNextPageAction(presenter::loadNextPage)
        feedItemListView.setErrorSnackbarView(snackBarContainerView)
        filterButton.setOnClickListener { presenter.showFilterList() }
        sortButton.setOnClickListener { presenter.showSortList() }
    }

    abstract val filterButton: TextView
    abstract val sortButton: View
    abstract val sortButtonTextView: TextView
    abstract val feedItemListView: FeedItemListView
    abstract val snackBarContainerView: View

    override fun showErrorState(@StringRes titleRes: Int, showRetry: Boolean) {
        feedItemListView.showErrorState(titleRes, showRetry)
    }

    override fun showLoadingState() {
        feedItemListView.showLoadingIndicator()
    }

    override fun updateItems(items: List<FeedItemListItem>) {
        feedItemListView.updateItems(items)
    }

    /**
     * A count of 3 gives the formatted string with 3 filled in; a count of 0, or any negative
     * count, falls back to the plain filter title.
     */
    override fun updateFilterCount(filterCount: Int) {
        if (filterCount > 0) {
            filterButton.text = getString(R.string.filter_button_with_filters_count, filterCount)
        } else {
            filterButton.text = getString(R.string.filter_title)
        }
    }

    override fun updateSelectedSortIndex(sortIndexType: SearchIndexType) {
        sortButtonTextView.setText(getTitle(sortIndexType))
    }

    /**
     * Maps a sort index to its short label resource; any index type not listed here falls through
     * to the relevance label.
     */
    @StringRes
    fun getTitle(sortIndexType: SearchIndexType) = when (sortIndexType) {
        SearchIndexType.SORT_BY_RATING -> R.string.filter_sorting_rating_short
        SearchIndexType.SORT_BY_PREP_TIME -> R.string.filter_sorting_prep_time_short
        SearchIndexType.SORT_BY_CAL -> R.string.filter_sorting_cal_short
        SearchIndexType.SORT_BY_COMMENTS -> R.string.filter_sorting_comment_count_short
        SearchIndexType.SORT_BY_LIKES -> R.string.filter_sorting_like_count_short
        SearchIndexType.SORT_BY_DATE -> R.string.filter_sorting_date_short
        else -> R.string.filter_sorting_relevance_short
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
