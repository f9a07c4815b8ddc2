/*
 * States the cookbook list view must render: the loaded list, a loading indicator, an empty state,
 * or an error given as a string resource id.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.cookbooks;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showCookbooks(List<Cookbook> cookbooks);

    void showLoadingState();

    void showEmptyState();

    void showErrorState(int errorMessageResId);
}
