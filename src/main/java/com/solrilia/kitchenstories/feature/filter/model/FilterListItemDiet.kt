/*
 * Defines the diet filters as grid items, each with a title resource, a FilterOptionDiet, a
 * drawable, an active-state drawable and an optional list of ingredient options. The first three
 * entries carry such lists, and they mirror the lists in FilterListItemIngredient: every
 * ingredient named here lists this diet in return, so editing one side needs the matching edit on
 * the other.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionDiet
import com.solrilia.kitchenstories.repo.search.model.FilterOptionIngredient

enum class FilterListItemDiet(
    override val title: Int,
    private val diet: FilterOptionDiet,
    override val icon: Int,
    override val activeIcon: Int,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemGrid {

    /**
     * Each list extends the one before it. Meatless has three ingredients, vegetarian adds seafood
     * for four, and vegan adds cheese for five.
     */
    FILTER_ITEM_MEATLESS(
        R.string.G,
        FilterOptionDiet.MEATLESS,
        R.drawable.n,
        R.drawable.o,
        listOf(
            FilterOptionIngredient.POULTRY,
            FilterOptionIngredient.PORK,
            FilterOptionIngredient.BEEF
        )
    ),
    FILTER_ITEM_VEGETARIAN(
        R.string.S,
        FilterOptionDiet.VEGETARIAN,
        R.drawable.x,
        R.drawable.y,
        listOf(
            FilterOptionIngredient.POULTRY,
            FilterOptionIngredient.PORK,
            FilterOptionIngredient.BEEF,
            FilterOptionIngredient.SEAFOOD
        )
    ),
    FILTER_ITEM_VEGAN(
        R.string.R,
        FilterOptionDiet.VEGAN,
        R.drawable.v,
        R.drawable.w,
        listOf(
            FilterOptionIngredient.POULTRY,
            FilterOptionIngredient.PORK,
            FilterOptionIngredient.BEEF,
            FilterOptionIngredient.SEAFOOD,
            FilterOptionIngredient.CHEESE
        )
    ),
    /**
     * These three entries pass no list, so their options is null.
     */
    FILTER_ITEM_GLUTEN_FREE(R.string.C, FilterOptionDiet.GLUTEN_FREE, R.drawable.j, R.drawable.k),
    FILTER_ITEM_SUGAR_FREE(R.string.P, FilterOptionDiet.REFINED_SUGAR_FREE, R.drawable.t, R.drawable.u),
    FILTER_ITEM_ALCOHOL_FREE(R.string.p, FilterOptionDiet.ALCOHOL_FREE, R.drawable.b, R.drawable.c);

    /**
     * Returns the constructor list unchanged, or null when the entry gave none.
     */
    override val options: List<FilterOption>?
        get() = subOptions

    override val defaultOption: FilterOptionDiet
        get() = diet
}
