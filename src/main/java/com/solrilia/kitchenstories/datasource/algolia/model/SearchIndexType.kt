/*
 * Maps Algolia index names, each a base name plus an optional sort suffix, to enum entries, so a
 * name received at runtime resolves to its index and sort order.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class SearchIndexType(val indexName: String, val sortSuffix: String) {
    KS_ARTICLES_RECIPES(indexName = "ks_articles_recipes", sortSuffix = ""),
    SORT_BY_RATING(indexName = "ks_articles_recipes", sortSuffix = "_sortby_rating"),
    SORT_BY_PREP_TIME(indexName = "ks_articles_recipes", sortSuffix = "_sortby_preptime"),
    SORT_BY_CAL(indexName = "ks_articles_recipes", sortSuffix = "_sortby_cal"),
    SORT_BY_COMMENTS(indexName = "ks_articles_recipes", sortSuffix = "_sortby_comment_count"),
    SORT_BY_LIKES(indexName = "ks_articles_recipes", sortSuffix = "_sortby_like_count"),
    SORT_BY_RELEVANCE(indexName = "ks_articles_recipes", sortSuffix = "_sortby_relevance"),
    SORT_BY_DATE(indexName = "ks_articles_recipes", sortSuffix = "_sortby_published_at"),
    CATEGORIES(indexName = "ks_featured_search", sortSuffix = ""),
    INGREDIENTS(indexName = "ks_ingredients", sortSuffix = ""),
    UTENSILS(indexName = "ks_utensils", sortSuffix = "");

    /**
     * For example, SORT_BY_CAL gives ks_articles_recipes_sortby_cal, while an empty suffix gives
     * the bare index name.
     */
    private fun combinedName() = "$indexName$sortSuffix"

    /**
     * The table is keyed by combined name, and all combined names differ, so each key maps to one
     * entry.
     */
    companion object : EnumReverseLookup<String, SearchIndexType>(
        SearchIndexType.values().associateBy({ it.combinedName() }, { it })
    ) {
        // Environment-specific index names map back to the same entry
        private fun String.stripEnvSuffixes() = replace("_dev", "").replace("_beta", "")

        // Removes _dev and _beta first, so ks_ingredients_dev resolves to INGREDIENTS, and any
        // unmatched key falls back to SORT_BY_RELEVANCE.
        fun findByKey(key: String): SearchIndexType =
            lookup(key.stripEnvSuffixes()) ?: SORT_BY_RELEVANCE
    }
}
