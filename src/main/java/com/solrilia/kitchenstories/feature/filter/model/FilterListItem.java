package com.solrilia.kitchenstories.feature.filter.model;

public interface FilterListItem {
    /**
     * Returns an int; FilterListItemSpacing returns -1 here to mean no title.
     */
    int getTitle();
}
