/*
 * Presenter contract for sharing: requires a login and reports whether a user is currently logged
 * in.
 */
package com.solrilia.kitchenstories.presentation.sharing;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    boolean requireLogin();
    boolean isUserLoggedIn();
}
