/*
 * Callback the presenter uses to tell the view that the hidden settings were unlocked.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.aboutus;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void onSettingsUnlocked();
}
