/*
 * Supplies the titles for a sub-feed's filter and sort buttons, resolving each string from the
 * resource provider on its first read only.
 */
package com.solrilia.kitchenstories.feature.filter.presentation

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType
import com.solrilia.kitchenstories.feature.filter.R

internal class FilterButtonsViewModel(private val resourceProvider: ResourceProviderApi, private val searchIndexType: SearchIndexType, private val filterCount: Int) {
    val filterButtonTitle by lazy {
        // With a filterCount of 3, the title is the counted-filters string formatted with 3; with
        // a count of 0 or below, it falls back to the plain filter title.
        if (filterCount > 0) {
            resourceProvider.getString(R.string.filter_button_with_filters_count, filterCount)
        } else {
            resourceProvider.getString(R.string.filter_title)
        }
    }

    val sortButtonTitle by lazy {
        val res = when (searchIndexType) {
            SearchIndexType.SORT_BY_RATING -> R.string.filter_sorting_rating_short
            SearchIndexType.SORT_BY_PREP_TIME -> R.string.filter_sorting_prep_time_short
            SearchIndexType.SORT_BY_CAL -> R.string.filter_sorting_cal_short
            SearchIndexType.SORT_BY_COMMENTS -> R.string.filter_sorting_comment_count_short
            SearchIndexType.SORT_BY_LIKES -> R.string.filter_sorting_like_count_short
            SearchIndexType.SORT_BY_DATE -> R.string.filter_sorting_date_short
            else -> R.string.filter_sorting_relevance_short
        }
        resourceProvider.getString(res)
    }
}
