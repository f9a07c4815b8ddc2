/*
 * Holds one ingredient with a required name and an optional unit and amount, plus separate
 * optional US ones; Moshi decodes it through its generated adapter, and it can be passed in
 * Android bundles.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedIngredient(
    val name: String,
    val unit: String? = null,
    val amount: Double? = null,
    @Json(name = "us_unit") val usUnit: String? = null,
    @Json(name = "us_amount") val usAmount: Double? = null
) : Parcelable
