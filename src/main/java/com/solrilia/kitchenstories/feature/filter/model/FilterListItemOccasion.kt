/*
 * Declares the occasion filters as selectable list items, each tying a title resource to one
 * FilterOptionOccasion that defaultOption returns unchanged.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionOccasion

enum class FilterListItemOccasion(
    override val title: Int,
    private val occasion: FilterOptionOccasion,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemSelectable {

    /**
     * All thirteen entries pass no subOptions, so options is null for each, and every entry name
     * matches its occasion constant one to one.
     */
    FILTER_ITEM_WEEKNIGHT_DINNER(R.string.T, FilterOptionOccasion.WEEKNIGHT_DINNER),
    FILTER_ITEM_PREPARE_AHEAD(R.string.J, FilterOptionOccasion.PREPARE_AHEAD),
    FILTER_ITEM_CROWD_PLEASER(R.string.w, FilterOptionOccasion.CROWD_PLEASER),
    FILTER_ITEM_ON_THE_GO(R.string.I, FilterOptionOccasion.ON_THE_GO),
    FILTER_ITEM_COMFORT_FOOD(R.string.v, FilterOptionOccasion.COMFORT_FOOD),
    FILTER_ITEM_KID_FRIENDLY(R.string.E, FilterOptionOccasion.KID_FRIENDLY),
    FILTER_ITEM_FINGER_FOOD(R.string.A, FilterOptionOccasion.FINGER_FOOD),
    FILTER_ITEM_BARBECUE(R.string.q, FilterOptionOccasion.BARBECUE),
    FILTER_ITEM_CHRISTMAS(R.string.u, FilterOptionOccasion.CHRISTMAS),
    FILTER_ITEM_EASTER(R.string.z, FilterOptionOccasion.EASTER),
    FILTER_ITEM_VALENTINES_DAY(R.string.Q, FilterOptionOccasion.VALENTINES_DAY),
    FILTER_ITEM_HALLOWEEN(R.string.D, FilterOptionOccasion.HALLOWEEN),
    FILTER_ITEM_OCTOBER_FEST(R.string.H, FilterOptionOccasion.OCTOBER_FEST);

    /**
     * Returns the occasion from the constructor; for example, FILTER_ITEM_BARBECUE yields
     * FilterOptionOccasion.BARBECUE.
     */
    override val defaultOption: FilterOptionOccasion
        get() = occasion

    /**
     * Exposes subOptions as the interface's options, so giving an entry a list is the only way to
     * make this non-null.
     */
    override val options: List<FilterOption>?
        get() = subOptions
}
