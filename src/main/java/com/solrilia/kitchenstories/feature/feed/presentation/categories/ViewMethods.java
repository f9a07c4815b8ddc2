/*
 * What the category list view must render: the loaded categories, a loading state, and load
 * errors.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.categories;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void displayCategories(List<Category> categories);

    void showLoading();

    /**
     * Receives the int that UltronErrorHelper.getErrorStringRes returns for a failed load.
     */
    void showErrorMessage(int message);
}
