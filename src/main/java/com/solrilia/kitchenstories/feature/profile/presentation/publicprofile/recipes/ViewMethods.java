/*
 * Declares what the recipes view must render: a tile list, a loading state, an empty state, and an
 * error that is either inline or full screen.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showRecipes(List<? extends FeedItemListItem> recipes);

    void showLoading();

    void showEmpty();

    void showError(int errorRes, boolean fullScreen);
}
