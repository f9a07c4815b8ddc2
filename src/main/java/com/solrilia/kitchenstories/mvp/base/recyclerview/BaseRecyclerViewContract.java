package com.solrilia.kitchenstories.mvp.base.recyclerview;

import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

/**
 * Base definition of how a base view and presenter API have to behave to support all necessary functionality of paged data loading.
 * <p>
 * Base functionality supporting first page loading and next page loading and a hierarchy which allows a easy combination
 * with base view interfaces
 *
 */
public interface BaseRecyclerViewContract {
    /**
     * View side of paged loading: empty, loading and error states.
     */
    interface BaseRecyclerViewMethods extends BaseContract.BaseViewMethods {

        /**
         * Shows the empty state.
         * Used when no item is available and no exception occurred
         *
         * @see #showErrorState(ErrorEvent)
         */
        void showEmptyState();

        void showLoadingState();

        void showErrorState(ErrorEvent errorEvent);

        /**
         * nextPageTextResource is the snackbar text shown when loading a further page fails.
         */
        void showErrorState(ErrorEvent errorEvent, int nextPageTextResource);

        int getEmptyStateLayout();
    }

    interface BaseRecyclerPresenterMethods<V extends BaseContract.BaseViewMethods> extends BaseContract.BasePresenterMethods<V> {
        /**
         * Called from the view's onResume after the view has resumed.
         */
        void onResume();

        void loadNextPage();

        boolean isLoadingData();

        boolean isMoreDataAvailable();

        /**
         * Counts content items only. The adapter adds the loading row and the spacer row itself.
         */
        int getItemCount();

        /**
         * Receives child positions, which exclude the top spacer row, for each bound content item.
         */
        void notifyRecyclerViewPositionReached(int position);

        /**
         * Abstract method for loading data on first start of the view.
         */
        void loadFirstPage();
    }
}
