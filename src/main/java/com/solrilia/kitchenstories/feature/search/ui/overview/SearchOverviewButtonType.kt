/*
 * Defines the preset search buttons of the search overview, each pairing a string resource title
 * with a filter query and a sort index. Most entries build their query from a filter option's
 * toQueryString, while QUICK, ALL_RECIPES and ALL_STORIES spell out the filter expression
 * directly. No entry sets rank, so it stays at its default of -1 everywhere.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.search.R
import com.solrilia.kitchenstories.repo.search.model.FilterOptionCategory
import com.solrilia.kitchenstories.repo.search.model.FilterOptionCuisine
import com.solrilia.kitchenstories.repo.search.model.FilterOptionDiet
import com.solrilia.kitchenstories.repo.search.model.FilterOptionIngredient

enum class SearchOverviewButtonType(
    val title: Int = -1,
    val query: String = "",
    val rank: Int = -1,
    val sortType: SearchIndexType = SearchIndexType.SORT_BY_RELEVANCE
) {
    ASIA(R.string.h, query = FilterOptionCuisine.ASIAN.toQueryString()),
    PASTA(R.string.l, query = FilterOptionIngredient.PASTA.toQueryString()),
    MAIN(R.string.j, query = FilterOptionCategory.MAIN.toQueryString()),
    /**
     * QUICK is the only entry that overrides sortType, sorting by prep time. Its query keeps items
     * with sort_time of at most 20 and excludes beverage, dessert, snack, breakfast and howto
     * content.
     */
    QUICK(
        R.string.m, query = "additional_content.sort_time <= 20 "
                + "AND NOT tags.meal.slugs:beverages-and-smoothies "
                + "AND NOT tags.meal.slugs:dessert "
                + "AND NOT tags.meal.slugs:snack "
                + "AND NOT tags.meal.slugs:breakfast "
                + "AND NOT api_content.type:howto",
        sortType = SearchIndexType.SORT_BY_PREP_TIME
    ),
    MEATLESS(R.string.k, query = FilterOptionDiet.MEATLESS.toQueryString()),
    DESSERT(R.string.i, query = FilterOptionCategory.DESSERT.toQueryString()),
    ALL_RECIPES(R.string.f, query = "content_type:recipe AND NOT api_content.type:howto"),
    ALL_STORIES(R.string.g, query = "content_type:article")
}
