/*
 * Defines the ingredient filters as selectable items, each bound to a title resource and one
 * FilterOptionIngredient that defaultOption returns. Some entries also carry a list of diet
 * options. These lists mirror FilterListItemDiet: every diet whose list names an ingredient
 * appears here under that ingredient, so a change on one side needs the matching change on the
 * other.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.feature.filter.R
import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.FilterOptionDiet
import com.solrilia.kitchenstories.repo.search.model.FilterOptionIngredient

enum class FilterListItemIngredient(
    override val title: Int,
    private val ingredient: FilterOptionIngredient,
    private val subOptions: List<FilterOption>? = null
) : FilterListItemSelectable {

    FILTER_ITEM_VEGETABLES(R.string.o, FilterOptionIngredient.VEGETABLES),
    /**
     * The chicken entry maps to POULTRY, so it lists all three diets whose lists include POULTRY.
     */
    FILTER_ITEM_CHICKEN(
        R.string.b,
        FilterOptionIngredient.POULTRY,
        listOf(
            FilterOptionDiet.MEATLESS,
            FilterOptionDiet.VEGETARIAN,
            FilterOptionDiet.VEGAN
        )
    ),
    FILTER_ITEM_PASTA(R.string.n, FilterOptionIngredient.PASTA),
    FILTER_ITEM_BEEF(
        R.string.a,
        FilterOptionIngredient.BEEF,
        listOf(
            FilterOptionDiet.MEATLESS,
            FilterOptionDiet.VEGETARIAN,
            FilterOptionDiet.VEGAN
        )
    ),
    FILTER_ITEM_SEAFOOD(
        R.string.c,
        FilterOptionIngredient.SEAFOOD,
        listOf(
            FilterOptionDiet.VEGETARIAN,
            FilterOptionDiet.VEGAN
        )
    ),
    FILTER_ITEM_PORK(
        R.string.d,
        FilterOptionIngredient.PORK,
        listOf(
            FilterOptionDiet.MEATLESS,
            FilterOptionDiet.VEGETARIAN,
            FilterOptionDiet.VEGAN
        )
    ),
    FILTER_ITEM_FRUIT(R.string.B, FilterOptionIngredient.FRUIT),
    /**
     * Cheese appears only in the vegan diet list, so its list holds just VEGAN.
     */
    FILTER_ITEM_CHEESE(R.string.t, FilterOptionIngredient.CHEESE, listOf(FilterOptionDiet.VEGAN));

    override val options: List<FilterOption>?
        get() = subOptions

    override val defaultOption: FilterOptionIngredient
        get() = ingredient
}
