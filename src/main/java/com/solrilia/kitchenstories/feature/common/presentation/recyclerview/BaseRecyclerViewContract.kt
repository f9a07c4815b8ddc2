/*
 * Declares the contracts for paged list screens. The view shows loading, empty and error states,
 * and the presenter reports and drives paging. The nested presenter interface gives default bodies
 * to the members of the outer-package presenter interface. Each body forwards to one of its own
 * abstract members, so an implementer writes getItemCount, loadFirstPage, isLoadingData,
 * isMoreDataAvailable and notifyRecyclerViewPositionReached, and those members need no separate
 * body.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recyclerview

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

interface BaseRecyclerViewContract {

    interface BaseRecyclerViewMethods : BaseViewMethods {

        fun getEmptyStateLayout(): Int

        fun showErrorState(errorEvent: ErrorEvent)

        /**
         * Variant that also passes a string resource for the next-page error text.
         */
        fun showErrorState(errorEvent: ErrorEvent, nextPageTextResource: Int)

        fun showLoadingState()

        fun showEmptyState()
    }

    /**
     * The same paged list presenter as the current [com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods],
     * under other names: the list fragment and adapter bases reach it through those.
     */
    interface BaseRecyclerPresenterMethods : BasePresenterMethods,
        com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods {

        fun getItemCount(): Int

        override fun loadNextPage()

        fun loadFirstPage()

        fun isLoadingData(): Boolean

        val isMoreDataAvailable: Boolean

        fun notifyRecyclerViewPositionReached(position: Int)

        override fun canLoadMore() = isMoreDataAvailable

        /**
         * The "current page" given to the other interface is the item count, not a page index:
         * with 40 items loaded it reports 40.
         */
        override fun getCurrentPage() = getItemCount()

        override fun isPageLoading() = isLoadingData()

        /**
         * A click on an item is handed on as a position-reached notification with the same
         * position.
         */
        override fun onItemClicked(position: Int) = notifyRecyclerViewPositionReached(position)

        override fun refresh() = loadFirstPage()
    }
}
