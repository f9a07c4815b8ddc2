/*
 * Presenter contract for the bottom navigation bar: open new content directly, and handle a tab
 * tap, returning whether the tab became selected.
 */
package com.solrilia.kitchenstories.presentation.bottomnav;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

public interface PresenterMethods extends BasePresenterMethods {
    void openNewContent();
    boolean onTabSelected(BottomNavigationTab bottomNavigationTab);
}
