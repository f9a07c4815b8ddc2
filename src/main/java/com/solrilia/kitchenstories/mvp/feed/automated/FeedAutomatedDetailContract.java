/*
 * Empty marker interfaces that tie this screen's view and presenter to the sortable feed list
 * contracts, adding no methods of their own.
 */
package com.solrilia.kitchenstories.mvp.feed.automated;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListContract;

public interface FeedAutomatedDetailContract {
  interface ViewMethods extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods {

  }

  /**
   * The view bound is sortable, while the methods come from the plain feed list presenter.
   */
  interface PresenterMethods<V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods>
      extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V> {

  }
}
