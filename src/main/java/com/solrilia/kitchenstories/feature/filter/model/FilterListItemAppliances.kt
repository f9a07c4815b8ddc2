/*
 * Maps each appliance filter entry to a title resource and a FilterOptionAppliances value, which
 * defaultOption returns for the selectable filter list.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionAppliances

enum class FilterListItemAppliances(
    override val title: Int,
    private val option: FilterOptionAppliances,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemSelectable {

    /**
     * This is the only entry, and it passes no subOptions, so options returns null.
     */
    FILTER_ITEM_BOSCH_COOKIT(R.string.r, FilterOptionAppliances.BOSCH_COOKIT);

    override val options: List<FilterOption>?
        get() = subOptions

    override val defaultOption: FilterOptionAppliances
        get() = option
}
