/*
 * Filter list row that opens or closes one group, with a title that follows the expands flag.
 */
package com.solrilia.kitchenstories.feature.filter.model

import androidx.annotation.StringRes

data class FilterListItemExpandButton(@StringRes private val titleExpands: Int, @StringRes private val titleCollapse: Int, val filterListGroup: FilterListExpandableGroup, val expands: Boolean) : FilterListItem {
    /**
     * If expands is true, titleExpands is returned, otherwise titleCollapse.
     */
    override val title: Int
        get() = if (expands) {
            titleExpands
        } else {
            titleCollapse
        }
}
