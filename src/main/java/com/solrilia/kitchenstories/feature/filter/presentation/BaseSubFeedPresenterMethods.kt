/*
 * Adds the retry, load-more and cancel calls that a sub-feed screen makes on its presenter.
 */
package com.solrilia.kitchenstories.feature.filter.presentation

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

internal interface BaseSubFeedPresenterMethods : BasePresenterMethods {
    fun onRetry()

    fun onLoadMore()

    fun cancelLoading()
}
