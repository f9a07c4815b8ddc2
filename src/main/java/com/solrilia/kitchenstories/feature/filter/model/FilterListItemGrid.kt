package com.solrilia.kitchenstories.feature.filter.model

/**
 * Grid items are selectable too, so each needs a default option as well.
 */
interface FilterListItemGrid : FilterListItemSelectable {
    val icon: Int

    /** The icon of a selected item. */
    val activeIcon: Int
}
