/*
 * Declares the view and presenter roles for the tag-filtered feed screen by reusing the sortable
 * list view methods and the plain feed list presenter methods, adding no members of their own.
 */
package com.solrilia.kitchenstories.mvp.tagfilter;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseSortableFeedItemListContract;

public interface TagFilterContract {

    interface ViewMethods extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods { }

    interface PresenterMethods<V extends BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods> extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V> { }

}
