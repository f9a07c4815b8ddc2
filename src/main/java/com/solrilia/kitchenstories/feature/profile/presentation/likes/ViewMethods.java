/*
 * Callbacks the liked-items presenter uses to show the item list, the loading, empty and error
 * states, and the unlike-undo prompt.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.likes;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showUnlikeUndo();

    void showEmpty();

    void showItems(List<? extends FeedItemListItem> models);

    /**
     * message is a string resource id; fullscreenError is true when no items are shown.
     */
    void showError(int message, boolean fullscreenError);

    void showLoading();
}
