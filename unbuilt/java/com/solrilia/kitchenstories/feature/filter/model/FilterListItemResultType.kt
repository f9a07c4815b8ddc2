/*
 * Result-type entries of the filter list for recipes, how-tos and stories. Each entry pairs a
 * title string with its FilterOptionResultType.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionResultType

/**
 * None of the three constants passes options, so each keeps the default null.
 */
enum class FilterListItemResultType(override val title: Int, override val resultType: FilterOptionResultType, override val options: List<FilterOption>? = null) : FilterListItemSelectable {
    FILTER_ITEM_TYPE_RECIPES(R.string.filter_item_result_type_recipes_title, FilterOptionResultType.RECIPE),
    FILTER_ITEM_TYPE_HOW_TOS(R.string.filter_item_result_type_how_tos_title, FilterOptionResultType.HOW_TO),
    FILTER_ITEM_TYPE_STORIES(R.string.filter_item_result_type_stories_title, FilterOptionResultType.STORY)
}
