/*
 * Lists what a sub-feed presenter asks its view to render: loading, the empty state, item rows,
 * the filter and sort buttons, and errors.
 */
package com.solrilia.kitchenstories.feature.filter.presentation

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem

internal interface BaseSubFeedViewMethods : BaseViewMethods {
    fun showLoading()

    fun showEmptyState()

    fun showItems(items: List<FeedItemListItem>)

    fun showFilterButtons(filterButtons: FilterButtonsViewModel)

    /**
     * BaseSubFeedPresenter passes true as the flag only when the failed result had no data.
     */
    fun showError(errorCode: Int, isRecoverable: Boolean)
}
