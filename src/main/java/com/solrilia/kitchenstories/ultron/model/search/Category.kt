/*
 * Holds one search category, made of an id, a title, a SearchFilterQuery and an Image. Moshi reads
 * it from JSON, and Android passes it between components as a Parcelable.
 */
package com.solrilia.kitchenstories.ultron.model.search

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
    val id: String,
    val title: String,
    val search: SearchFilterQuery,
    val image: Image
) : Parcelable
