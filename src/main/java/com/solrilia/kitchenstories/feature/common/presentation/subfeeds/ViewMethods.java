package com.solrilia.kitchenstories.feature.common.presentation.subfeeds;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showItems(List<? extends FeedItemListItem> items);

    void showLoading();

    void hideEmptyState();

    /**
     * Shows a loading error: inline when no data was loaded, else as a snackbar with retry.
     */
    void updateItemLike(int messageResId, boolean shouldDisplayInline);
}
