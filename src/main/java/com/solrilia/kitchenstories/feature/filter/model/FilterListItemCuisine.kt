/*
 * Declares the cuisine filters as selectable list items, each binding a string resource title to
 * one FilterOptionCuisine that defaultOption returns unchanged.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionCuisine

enum class FilterListItemCuisine(
    override val title: Int,
    private val cuisine: FilterOptionCuisine,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemSelectable {

    /**
     * No entry passes subOptions, so options is null for all eight, and values() yields the
     * entries in declaration order.
     */
    FILTER_ITEM_CHINESE(R.string.h, FilterOptionCuisine.CHINESE),
    FILTER_ITEM_ITALIAN(R.string.k, FilterOptionCuisine.ITALIAN),
    FILTER_ITEM_EUROPEAN(R.string.i, FilterOptionCuisine.EUROPEAN),
    FILTER_ITEM_ASIAN(R.string.g, FilterOptionCuisine.ASIAN),
    FILTER_ITEM_AMERICAN(R.string.f, FilterOptionCuisine.AMERICAN),
    FILTER_ITEM_SPANISH_AND_PORTUGUESE(R.string.m, FilterOptionCuisine.SPANISH_AND_PORTUGUESE),
    FILTER_ITEM_INDIAN(R.string.j, FilterOptionCuisine.INDIAN),
    FILTER_ITEM_MIDDLE_EASTERN(R.string.l, FilterOptionCuisine.MIDDLE_EASTERN);

    /**
     * Returns the cuisine given at construction; for example, FILTER_ITEM_ITALIAN yields
     * FilterOptionCuisine.ITALIAN.
     */
    override val defaultOption: FilterOptionCuisine
        get() = cuisine

    override val options: List<FilterOption>?
        get() = subOptions
}
