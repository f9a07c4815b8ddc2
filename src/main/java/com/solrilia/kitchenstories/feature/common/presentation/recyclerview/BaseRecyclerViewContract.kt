package com.solrilia.kitchenstories.feature.common.presentation.recyclerview

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

/**
 * Contract between a list screen's view and its presenter. The view reports layout facts and shows
 * states; the presenter supplies item count, paging and clicks.
 */
interface BaseRecyclerViewContract {

    interface BaseRecyclerViewMethods : BaseViewMethods {

        fun getEmptyStateLayout(): Int

        fun showErrorState(errorEvent: ErrorEvent)

        fun showErrorState(errorEvent: ErrorEvent, nextPageTextResource: Int)

        fun showLoadingState()

        fun showEmptyState()
    }

    interface BaseRecyclerPresenterMethods : BasePresenterMethods {

        fun getItemCount(): Int

        fun loadNextPage()

        fun loadFirstPage()

        fun isLoadingData(): Boolean

        val isMoreDataAvailable: Boolean

        fun notifyRecyclerViewPositionReached(position: Int)
    }
}
