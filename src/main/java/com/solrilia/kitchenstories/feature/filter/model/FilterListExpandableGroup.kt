/*
 * The filter list groups that an expand button can open or close.
 */
package com.solrilia.kitchenstories.feature.filter.model

enum class FilterListExpandableGroup {
    CUISINES, INGREDIENTS, OCCASIONS
}
