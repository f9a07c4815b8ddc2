/*
 * Actions the about screen's view sends to its presenter: item clicks, logo and version taps,
 * opening a URL and opening the what's-new route.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.aboutus;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onItemClick(int id);
    void onLogoTap();
    void onVersionTap();
    void openUrl(String url);
    void openWhatsNew();
}
