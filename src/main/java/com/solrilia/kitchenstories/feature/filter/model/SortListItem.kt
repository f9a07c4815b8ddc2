/*
 * Lists the sort orders offered for filtering. Each order ties a plain icon, a selected icon and a
 * title string to the SearchIndexType that sorts the results that way.
 */
package com.solrilia.kitchenstories.feature.filter.model

import androidx.annotation.StringRes
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.filter.R

/**
 * values() returns the constants in declaration order, so reordering them changes any list built
 * from it.
 */
enum class SortListItem(@androidx.annotation.DrawableRes val iconRes: Int, @androidx.annotation.DrawableRes val selectedIconRes: Int,
                        @StringRes private val titleRes: Int, val searchIndexType: SearchIndexType) {
    RELEVANCE(R.drawable.vec_icon_sort_relevance, R.drawable.vec_icon_sort_relevance_selected, R.string.filter_sorting_relevance, SearchIndexType.SORT_BY_RELEVANCE),
    LIKES(R.drawable.vec_icon_sort_likes, R.drawable.vec_icon_sort_likes_selected, R.string.filter_sorting_like_count, SearchIndexType.SORT_BY_LIKES),
    RATING(R.drawable.vec_icon_sort_rating, R.drawable.vec_icon_sort_rating_selected, R.string.filter_sorting_rating, SearchIndexType.SORT_BY_RATING),
    COMMENTS(R.drawable.vec_icon_sort_comments, R.drawable.vec_icon_sort_comments_selected, R.string.filter_sorting_comment_count, SearchIndexType.SORT_BY_COMMENTS),
    CALORIES(R.drawable.vec_icon_sort_calories, R.drawable.vec_icon_sort_calories_selected, R.string.filter_sorting_cal, SearchIndexType.SORT_BY_CAL),
    PREPARATION_TIME(R.drawable.vec_icon_sort_time, R.drawable.vec_icon_sort_time_selected, R.string.filter_sorting_prep_time, SearchIndexType.SORT_BY_PREP_TIME),
    PUBLISHING_DATE(R.drawable.vec_icon_sort_date, R.drawable.vec_icon_sort_date_selected, R.string.filter_sorting_date, SearchIndexType.SORT_BY_DATE);

    /**
     * titleRes is private, so callers read the string resource through title, which returns it
     * unchanged.
     */
    val title: Int
        get() = titleRes
}
