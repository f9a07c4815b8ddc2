/*
 * Names the view and presenter types for the featured search detail screen. Neither adds methods
 * to the sortable feed list contracts it extends, so the screen relies entirely on those base
 * methods.
 */
package com.solrilia.kitchenstories.mvp.search;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListContract;

public interface FeaturedSearchDetailContract {
    interface ViewMethods extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods {
    }

    interface PresenterMethods<V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods> extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V> {
    }
}
