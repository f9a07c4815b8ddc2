package com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

/**
 * View callback that the presenter invokes after requestLogin finds a successful login result.
 */
public interface ViewMethods extends BaseViewMethods {
    void onLoggedIn();
}
