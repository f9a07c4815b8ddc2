/*
 * Immutable featured search entry holding an id, title, image and search query, parcelled through
 * PaperParcel-generated code.
 */
package com.solrilia.kitchenstories.ultron.model.search

import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.Image

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FeaturedSearchItem(
    val id: String,
    val title: String,
    val search: SearchFilterQuery,
    val image: Image
) : PaperParcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FeaturedSearchItem> = PaperParcelFeaturedSearchItem.CREATOR
  }
}
