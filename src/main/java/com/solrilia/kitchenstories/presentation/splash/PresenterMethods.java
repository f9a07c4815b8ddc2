/*
 * Presenter contract for the splash screen, adding a callback for an incoming deep link.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onDeepLinkReceived(DeepLink deepLink);
}
