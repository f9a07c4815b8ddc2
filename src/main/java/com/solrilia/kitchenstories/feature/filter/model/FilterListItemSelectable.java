package com.solrilia.kitchenstories.feature.filter.model;

import com.solrilia.kitchenstories.repo.search.model.FilterOption;

import java.util.List;

public interface FilterListItemSelectable extends FilterListItem {
    List<FilterOption> getOptions();

    /**
     * Should be unique across all items, because the reverse lookup keys its map on this value.
     */
    FilterOption getDefaultOption();
}
