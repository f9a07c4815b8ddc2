/*
 * Queries a host activity answers about login state and back navigation.
 */
package com.solrilia.kitchenstories.feature.common.ui;

public interface LoginHostActivity {
    boolean canGoBack();

    boolean isLoggedIn();

    boolean isLoginVisible();
}
