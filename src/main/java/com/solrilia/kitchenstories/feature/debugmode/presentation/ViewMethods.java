/*
 * Callbacks the presenter makes on the debug screen: reload rows, show a string-resource message,
 * or open the preview feed or ads targeting input.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showPreviewFeed();

    void refresh();

    void showMessage(int textResource);

    void showAdsDebugTargeting(String parameter);
}
