/*
 * Browser sub-feed presenter contract, adding one hook that runs when the browser screen resumes.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onBrowserResumed();
}
