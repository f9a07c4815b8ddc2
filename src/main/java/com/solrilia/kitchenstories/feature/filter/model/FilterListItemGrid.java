package com.solrilia.kitchenstories.feature.filter.model;

/**
 * Grid items are selectable too, so each needs a default option as well.
 */
public interface FilterListItemGrid extends FilterListItemSelectable {
    int getIcon();

    int getColumnCount();
}
