/*
 * Single shared spacing entry in the filter list; its title is -1, marking that it has no title
 * resource.
 */
package com.solrilia.kitchenstories.feature.filter.model;

public final class FilterListItemSpacing implements FilterListItem {
    public static final FilterListItemSpacing INSTANCE = new FilterListItemSpacing();
    private static final int NO_TITLE = -1;

    private FilterListItemSpacing() {}

    @Override
    public int getTitle() {
        return NO_TITLE;
    }
}
