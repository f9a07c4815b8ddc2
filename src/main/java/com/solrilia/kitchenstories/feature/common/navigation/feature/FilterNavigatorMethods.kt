/*
 * Declares calls that open the filter list, given a search request and its selected options, and
 * the sort list, given an index type and a sub-feed flag.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.repo.search.model.FilterOption
import com.solrilia.kitchenstories.repo.search.model.SearchIndexType
import com.solrilia.kitchenstories.repo.search.model.SearchRequest

interface FilterNavigatorMethods {
    fun showFilterList(searchModel: SearchRequest, selectedFilters: Set<FilterOption>)
    fun showSortList(indexType: SearchIndexType, isSubFeed: Boolean, repositionFilterList: Boolean = false)
}
