/*
 * Declares the actions the cookbook list view can request from its presenter: opening one cookbook
 * and loading more.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public interface PresenterMethods extends BasePresenterMethods {
    void openCookbookDetail(Cookbook cookbook);

    void loadNextPage();
}
