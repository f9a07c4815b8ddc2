package com.solrilia.kitchenstories.presentation.bottomnav.profileorlogin;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

/**
 * Presenter contract for the profile-or-login slot: report the login state and check the outcome
 * of a login.
 */
public interface PresenterMethods extends BasePresenterMethods {
    boolean isLoggedIn();
    boolean requestLogin();
}
