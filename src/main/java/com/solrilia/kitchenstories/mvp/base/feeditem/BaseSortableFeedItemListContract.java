/*
 * Declares the view and presenter interfaces for feed lists that can be sorted and filtered; each
 * joins the base feed list contract with the filter contract.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.content.Context;

import com.solrilia.kitchenstories.mvp.base.filter.FilterContract;

public interface BaseSortableFeedItemListContract {
    interface BaseSortableFeedItemListViewMethods extends BaseFeedItemListContract.BaseFeedItemListViewMethods, FilterContract.FilterView {
        /**
         * Tells the view to rebuild its filter rows after the filter state changes.
         */
        public void notifyFilterChanged();

        /**
         * Gives the presenter a context for looking up label strings.
         */
        public Context getContext();
    }

    interface BaseSortableFeedItemPresenterMethods<V extends BaseFeedItemListContract.BaseFeedItemListViewMethods> extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V>, FilterContract.FilterPresenter {
    }
}
