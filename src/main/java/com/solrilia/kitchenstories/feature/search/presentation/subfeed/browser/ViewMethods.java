/*
 * Browser sub-feed screen operations: show an error, a loading state, or a URL for the given
 * search term.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showBrowserError();

    void showLoading();

    void showUrl(String searchTerm);
}
