/*
 * Holds three required strings, query, filters and index, which Moshi parses from JSON and Android
 * passes around as a Parcelable.
 */
package com.solrilia.kitchenstories.ultron.model.search

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchFilterQuery(
    val query: String,
    val filters: String,
    val index: String
) : Parcelable
