/*
 * Actions the cookbook list view forwards to its presenter: loading a further page, starting a new
 * cookbook and opening a tapped one.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.cookbooks;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

public interface PresenterMethods extends BasePresenterMethods {
    void loadNextPage();

    void onCreateCookbookClicked();

    void onCookbookClicked(Cookbook cookbook);
}
