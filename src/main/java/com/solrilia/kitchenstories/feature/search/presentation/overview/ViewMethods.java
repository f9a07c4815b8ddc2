/*
 * Screen operations for the search overview: show or hide the overview, toggle refreshing, and
 * show empty or error states.
 */
package com.solrilia.kitchenstories.feature.search.presentation.overview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void hideOverview();

    void setRefreshing(boolean refreshing);

    void showEmptyState();

    void showError();

    void showOverview();
}
