package com.solrilia.kitchenstories.feature.common.presentation.subfeeds;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showItems(List<? extends FeedItemListItem> items);

    void showLoading();

    void showLoadingError();

    /**
     * Changes the like state of a single item by its position, without passing the list again.
     */
    void updateLikeState(int itemIndex, boolean isLiked);
}
