/*
 * The eight sections into which filter list items are grouped.
 */
package com.solrilia.kitchenstories.feature.filter.model;

public enum FilterListSection {
    SORT_OPTIONS,
    CATEGORIES,
    DIETS,
    CUISINES,
    INGREDIENTS,
    OCCASIONS,
    APPLIANCES,
    CONTENT_TYPE
}
