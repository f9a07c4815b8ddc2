/*
 * Declares the view actions the presenter triggers: skip preparation, guest continuation, and
 * closing itself.
 */
package com.solrilia.kitchenstories.feature.onboarding.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showSkipPreparation();
    
    void showGuestContinue();
    
    void closeView();
}
