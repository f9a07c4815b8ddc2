/*
 * Contract for the browser presenter; in InAppBrowserPresenter, trackBrowserClosed tracks only
 * after initializeBrowser.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void initializeBrowser();

    void trackBrowserClosed();
}
