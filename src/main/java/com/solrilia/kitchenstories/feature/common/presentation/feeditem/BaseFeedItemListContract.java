/*
 * Pairs the view and presenter interfaces of a feed item list. The view adds a render call to the
 * tile and recycler contracts it extends. The presenter adds lookups for the image ratio, the tile
 * menu flag and the item at a list position.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem;

import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

public interface BaseFeedItemListContract {

    interface BaseFeedItemListViewMethods extends FeedItemTileView, BaseRecyclerViewContract.BaseRecyclerViewMethods {

        void renderFeedItems();
    }

    interface BaseFeedItemListPresenterMethods extends FeedItemTilePresenter,
            BaseRecyclerViewContract.BaseRecyclerPresenterMethods {

        float getImageRatio();

        boolean hasRecipeTileMenu();

        FeedItem getItemAtPosition(int position);
    }
}
