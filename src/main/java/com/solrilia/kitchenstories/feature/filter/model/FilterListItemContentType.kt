/*
 * Lists the content type filters as selectable items, each bound to a title resource and a
 * FilterOptionResultType that defaultOption returns. None passes subOptions, so options is null.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionResultType

enum class FilterListItemContentType(
    override val title: Int,
    private val resultType: FilterOptionResultType,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemSelectable {

    /**
     * Each entry maps to the NO_ form of its type, for example recipes to NO_RECIPES.
     */
    FILTER_ITEM_TYPE_RECIPES(R.string.L, FilterOptionResultType.NO_RECIPES),
    FILTER_ITEM_TYPE_HOW_TOS(R.string.K, FilterOptionResultType.NO_HOW_TO),
    FILTER_ITEM_TYPE_STORIES(R.string.M, FilterOptionResultType.NO_STORY);

    override val defaultOption: FilterOptionResultType
        get() = resultType

    override val options: List<FilterOption>?
        get() = subOptions
}
