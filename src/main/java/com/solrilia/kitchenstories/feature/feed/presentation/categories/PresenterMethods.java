/*
 * Actions the category list view asks of its presenter: open a chosen category, or load the full
 * list.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.categories;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

public interface PresenterMethods extends BasePresenterMethods {
    void openCategory(Category category);

    void loadCategories();
}
