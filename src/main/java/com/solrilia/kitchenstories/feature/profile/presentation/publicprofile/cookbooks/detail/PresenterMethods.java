/*
 * Presenter actions the cookbook detail screen can trigger; only requesting the next page.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void loadNextPage();
}
