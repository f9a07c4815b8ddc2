/*
 * Maps sort orders and categories to index names built from a prefix plus a suffix. The companion
 * object looks values up by that name.
 */
package com.solrilia.kitchenstories.repo.search.model

import com.solrilia.kitchenstories.base.util.EnumReverseLookup

enum class SearchIndexType(
    val indexNamePrefix: String = "ks_content",
    val indexNameSuffix: String = ""
) {
    KS_CONTENT,
    SORT_BY_RATING(indexNameSuffix = "_sortby_rating"),
    SORT_BY_PREP_TIME(indexNameSuffix = "_sortby_preptime"),
    SORT_BY_CAL(indexNameSuffix = "_sortby_cal"),
    SORT_BY_COMMENTS(indexNameSuffix = "_sortby_comment_count"),
    SORT_BY_LIKES(indexNameSuffix = "_sortby_like_count"),
    SORT_BY_RELEVANCE(indexNameSuffix = "_sortby_relevance"),
    SORT_BY_DATE(indexNameSuffix = "_sortby_published_at"),
    CATEGORIES(indexNamePrefix = "ks_categories");

    /**
     * For example, SORT_BY_RATING yields "ks_content_sortby_rating", and KS_CONTENT yields
     * "ks_content".
     */
    private val indexName: String
        get() = indexNamePrefix + indexNameSuffix

    companion object : EnumReverseLookup<String, SearchIndexType>(
        SearchIndexType.values().associateBy { it.indexName }
    ) {
        override fun fromKey(key: String?): SearchIndexType {
            // Every "_dev" and "_beta" is removed before lookup, so "ks_content_sortby_cal_dev"
            // gives SORT_BY_CAL. A null or unknown name gives SORT_BY_RELEVANCE.
            return super.fromKey(key?.stripEnvironmentFromSearchIndex()) ?: SORT_BY_RELEVANCE
        }

        private fun String.stripEnvironmentFromSearchIndex() =
            replace("_dev", "").replace("_beta", "")
    }

}
