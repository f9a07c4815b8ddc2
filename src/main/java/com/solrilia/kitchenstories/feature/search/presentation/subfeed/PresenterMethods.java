/*
 * Sub-feed presenter contract: react to query changes and retry clicks, and report whether more
 * pages remain.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    boolean hasMorePages();

    void onQueryChanged(String searchTerm);

    void onRetryClicked();
}
