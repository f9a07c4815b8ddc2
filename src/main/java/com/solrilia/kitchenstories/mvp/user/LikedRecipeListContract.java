/*
 * Adds one view callback, showLikeRemoved, to the base feed item list view; the presenter
 * interface adds nothing beyond its base.
 */
package com.solrilia.kitchenstories.mvp.user;

import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract;

public interface LikedRecipeListContract {

    interface ViewMethods extends BaseFeedItemListContract.BaseFeedItemListViewMethods {
        void showLikeRemoved();
    }

    interface PresenterMethods<V extends BaseFeedItemListContract.BaseFeedItemListViewMethods> extends BaseFeedItemListContract.BaseFeedItemListPresenterMethods<V>  {

    }
}
