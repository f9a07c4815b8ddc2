/*
 * Declares the view and presenter roles for a cookbook's recipe list by reusing the plain feed
 * list contracts, adding no members.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract;

public interface CookbookRecipeListContract {

    interface ViewMethods extends BaseFeedItemListContract.BaseFeedItemListViewMethods { }

    interface PresenterMethods<V extends BaseFeedItemListContract.BaseFeedItemListViewMethods> extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V> { }

}
