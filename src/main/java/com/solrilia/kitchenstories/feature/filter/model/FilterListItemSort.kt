/*
 * Lists the sort choices, each pairing a title resource with a SearchIndexType, a drawable and an
 * active-state drawable. fromSearchIndexType maps an index type back to its entry and falls back
 * to RELEVANCE.
 */
package com.solrilia.kitchenstories.feature.filter.model

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.filter.R

/**
 * This enum implements only FilterListItem, so icon and activeIcon are plain properties here
 * rather than overrides.
 */
enum class FilterListItemSort(
    override val title: Int,
    val searchIndexType: SearchIndexType,
    val icon: Int,
    val activeIcon: Int
) : FilterListItem {

    RELEVANCE(R.string.i0, SearchIndexType.SORT_BY_RELEVANCE, R.drawable.K, R.drawable.L),
    LIKES(R.string.f0, SearchIndexType.SORT_BY_LIKES, R.drawable.G, R.drawable.H),
    RATING(R.string.h0, SearchIndexType.SORT_BY_RATING, R.drawable.I, R.drawable.J),
    COMMENTS(R.string.d0, SearchIndexType.SORT_BY_COMMENTS, R.drawable.C, R.drawable.D),
    CALORIES(R.string.c0, SearchIndexType.SORT_BY_CAL, R.drawable.A, R.drawable.B),
    PREPARATION_TIME(R.string.g0, SearchIndexType.SORT_BY_PREP_TIME, R.drawable.M, R.drawable.N),
    PUBLISHING_DATE(R.string.e0, SearchIndexType.SORT_BY_DATE, R.drawable.E, R.drawable.F);

    companion object {
        /**
         * Every index type without its own branch, SORT_BY_RELEVANCE included, goes to else. So
         * SORT_BY_CAL gives CALORIES, while any unlisted type gives RELEVANCE.
         */
        fun fromSearchIndexType(searchIndexType: SearchIndexType): FilterListItemSort {
            return when (searchIndexType) {
                SearchIndexType.SORT_BY_RATING -> RATING
                SearchIndexType.SORT_BY_PREP_TIME -> PREPARATION_TIME
                SearchIndexType.SORT_BY_CAL -> CALORIES
                SearchIndexType.SORT_BY_COMMENTS -> COMMENTS
                SearchIndexType.SORT_BY_LIKES -> LIKES
                SearchIndexType.SORT_BY_DATE -> PUBLISHING_DATE
                else -> RELEVANCE
            }
        }
    }
}
