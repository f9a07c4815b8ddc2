/*
 * Declares the four entry points that turn Algolia response JSON into models: one each for
 * ingredient, feed-item and utensil pages, plus a plain category list.
 */
package com.solrilia.kitchenstories.datasource.algolia.parser

import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredientPage
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage

import org.json.JSONObject

interface AlgoliaJsonParserApi {
    fun parseIngredientPage(pageJson: JSONObject): AlgoliaIngredientPage
    fun parseFeedItemPage(pageJson: JSONObject): AlgoliaFeedItemPage
    fun parseUtensilPage(pageJson: JSONObject): AlgoliaUtensilPage
    /**
     * Returns only the parsed hits, with no paging counters.
     */
    fun parseCategories(pageJson: JSONObject): List<AlgoliaCategory>
}
