/*
 * Browser view contract through which the presenter shows the current URL, loads pages, shows
 * errors and toggles a loading indicator.
 */
package com.solrilia.kitchenstories.feature.common.presentation.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showCurrentUrl(String url);

    void showLoading();

    void loadUrl(String url);

    void showError(String message);

    void hideLoading();
}
