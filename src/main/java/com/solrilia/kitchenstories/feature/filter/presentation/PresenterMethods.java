/*
 * The actions that the filter screen's view can trigger on its presenter: toggling items and
 * sections, choosing a sort, resetting or applying the filters, and recording a screen view.
 */
package com.solrilia.kitchenstories.feature.filter.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSort;
import com.solrilia.kitchenstories.feature.filter.model.FilterListSection;

public interface PresenterMethods extends BasePresenterMethods {
    void applyFilters();

    void resetFilters();

    void selectSortOption(FilterListItemSort filterListItemSort);

    void toggleSectionExpanded(FilterListSection filterListSection);

    void toggleSelectableItem(FilterListItemSelectable filterListItemSelectable);

    void trackScreenView();
}
