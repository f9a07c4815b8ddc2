package com.solrilia.kitchenstories.feature.filter.model

/**
 * Grid items are selectable too, so each needs a default option as well.
 */
interface FilterListItemGrid : FilterListItemSelectable {
    val icon: Int

    val columnCount: Int
}
