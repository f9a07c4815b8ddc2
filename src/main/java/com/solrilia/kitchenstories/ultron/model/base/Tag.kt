/*
 * Holds a tag's slug, title and type, read from JSON by Moshi and parceled by PaperParcel.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
@JsonClass(generateAdapter = true)
data class Tag(
    val slug: String,
    val title: String,
    val type: String
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelTag.CREATOR
    }
}
