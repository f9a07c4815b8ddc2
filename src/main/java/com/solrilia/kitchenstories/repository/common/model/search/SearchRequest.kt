/*
 * Carries a search term, a filter string and an index choice between Android components as a
 * Parcelable. writeToParcel and CREATOR must read and write the three strings in the same order.
 */
package com.solrilia.kitchenstories.repository.common.model.search

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType

data class SearchRequest(val searchTerm: String = "",
                         val searchFilters: String = "",
                         val searchIndex: SearchIndexType = SearchIndexType.SORT_BY_RELEVANCE) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchTerm)
        out.writeString(searchFilters)
        // The enum is written by its name, so createFromParcel restores it with valueOf, which
        // throws if the name no longer matches a constant.
        out.writeString(searchIndex.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest> = object : Parcelable.Creator<SearchRequest> {
            override fun createFromParcel(parcel: Parcel): SearchRequest = SearchRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        SearchIndexType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<out SearchRequest?> = arrayOfNulls(size)
        }
    }
}
