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

        fun getColumnCount(): Int

        fun showError(errorEvent: ErrorEvent)

        fun showErrorAt(errorEvent: ErrorEvent, position: Int)

        fun hideLoading()

        fun showEmptyView()
    }

    interface BaseRecyclerPresenterMethods : BasePresenterMethods {

        fun getItemCount(): Int

        fun onLoadMore()

        fun onRefresh()

        fun isLoadingMore(): Boolean

        fun hasMorePages(): Boolean

        fun onItemClick(position: Int)
    }
}
