/*
 * View contract for a cookbook detail screen: a title, a list of feed tiles with an optional
 * loading row, and loading, empty and error states.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showLoading();

    void showEmpty();

    void showItems(List<? extends FeedItemListItem> items);

    void showError(int errorRes, boolean isVisible);

    void showCookbookTitle(String cookbookTitle);
}
