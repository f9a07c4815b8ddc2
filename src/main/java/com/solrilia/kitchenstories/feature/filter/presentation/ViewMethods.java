/*
 * The calls the presenter makes on the filter screen: rendering the item list and showing the
 * result count text, its loading and progress states, or hiding it.
 */
package com.solrilia.kitchenstories.feature.filter.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void hideCountView();

    void showCountLoading();

    void showItems(List<FilterUiModelItem> items);

    void showResultCount(String countText);

    void showSearchProgress();
}
