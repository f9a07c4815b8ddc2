/*
 * Holds a search term, a filter string and an index, all defaulted, and can be passed as a
 * Parcelable.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchRequest(
    val searchTerm: String = "",
    val searchFilters: String = "",
    val searchIndex: SearchIndexType = SearchIndexType.SORT_BY_RELEVANCE
) : Parcelable
