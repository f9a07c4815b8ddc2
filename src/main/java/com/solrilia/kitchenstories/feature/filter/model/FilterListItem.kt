package com.solrilia.kitchenstories.feature.filter.model

interface FilterListItem {
    /**
     * A string resource; FilterListItemSpacing returns -1 here to mean no title.
     */
    val title: Int
}
