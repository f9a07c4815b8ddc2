/*
 * View contract for the splash screen: showing the splash and toggling a progress indicator.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showSplash();
    void setProgressVisible(boolean visible);
}
