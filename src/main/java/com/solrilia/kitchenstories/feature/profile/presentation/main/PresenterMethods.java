/*
 * Declares the actions the profile screen's view can ask its presenter for: settings and profile
 * navigation, cookbook-count updates and cookbook editing.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.main;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void openSettings();
    void openProfileEdit();
    void openUserProfile();
    void onCookbookCountChanged(int cookbookCount);
    void openCookbookEdit();
}
