/*
 * Declares the presenter and view sides of the feed-item grid, each extending the tile and
 * recycler-view contracts so one presenter serves both the list and its tiles.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public interface BaseFeedItemListContract {

    //pm
    interface BaseFeedItemListPresenterMethods<V extends BaseFeedItemListViewMethods> extends FeedItemTileContract.FeedItemTilePresenter, BaseRecyclerViewContract.BaseRecyclerPresenterMethods<V> {

        float getImageRatio();

        boolean hasRecipeTileMenu();

        /**
         * BaseFeedItemListPresenter returns null when no item exists at that position.
         */
        BaseFeedItem getItemAtPosition(int position);
    }

    //vm
    interface BaseFeedItemListViewMethods extends FeedItemTileContract.FeedItemTileView, BaseRecyclerViewContract.BaseRecyclerViewMethods {

        void showItems();

        void scrollToTop();
    }
}
