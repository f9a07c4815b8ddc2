/*
 * Defines the category filters as grid items, each pairing a title resource and a
 * FilterOptionCategory with a drawable and an active-state drawable. defaultOption returns the
 * category unchanged. options returns subOptions, which no entry sets, so it is null for all six.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionCategory

enum class FilterListItemCategory(
    override val title: Int,
    private val category: FilterOptionCategory,
    override val icon: Int,
    override val activeIcon: Int,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemGrid {

    FILTER_ITEM_STARTER(R.string.O, FilterOptionCategory.STARTER, R.drawable.r, R.drawable.s),
    FILTER_ITEM_MAIN(R.string.F, FilterOptionCategory.MAIN, R.drawable.l, R.drawable.m),
    FILTER_ITEM_DESSERT(R.string.x, FilterOptionCategory.DESSERT, R.drawable.f, R.drawable.g),
    FILTER_ITEM_SNACK(R.string.N, FilterOptionCategory.SNACK, R.drawable.p, R.drawable.q),
    FILTER_ITEM_BREAKFAST(R.string.s, FilterOptionCategory.BREAKFAST, R.drawable.d, R.drawable.e),
    /**
     * The drinks entry maps to BEVERAGES_AND_SMOOTHIES, so its entry name and its option constant
     * differ.
     */
    FILTER_ITEM_DRINKS(R.string.y, FilterOptionCategory.BEVERAGES_AND_SMOOTHIES, R.drawable.h, R.drawable.i);

    override val options: List<FilterOption>?
        get() = subOptions

    override val defaultOption: FilterOptionCategory
        get() = category
}
