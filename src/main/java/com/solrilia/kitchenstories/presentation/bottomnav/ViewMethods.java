package com.solrilia.kitchenstories.presentation.bottomnav;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab;

/**
 * View contract for the bottom navigation bar. BottomNavigationPresenter calls showTab only for
 * tabs other than UGC.
 */
public interface ViewMethods extends BaseViewMethods {
    void showTab(BottomNavigationTab newBottomTab);
}
