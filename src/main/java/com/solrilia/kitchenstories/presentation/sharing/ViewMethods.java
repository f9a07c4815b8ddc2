/*
 * View callback for the sharing screen, called after a successful login.
 */
package com.solrilia.kitchenstories.presentation.sharing;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void onLoginSucceeded();
}
