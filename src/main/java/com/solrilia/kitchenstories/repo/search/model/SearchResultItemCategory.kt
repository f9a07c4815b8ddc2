/*
 * Holds a category hit from search, with its filters, query and index strings, and copies it to
 * and from an Android Parcel. The Parcel constructor reads the image and six strings in the same
 * order that writeToParcel writes them, so adding or moving a field means changing both in step.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.Image

data class SearchResultItemCategory(
  override val id: String,
  override val title: String,
  override val image: Image,
  override val slug: String,
  val filters: String,
  val query: String,
  val index: String
) : SearchResultItem(id, title, image, slug), Parcelable {
  /**
   * Every field is non-null, so each !! throws if the Parcel yields null at that position, for
   * example when the reads no longer match the write order.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readParcelable<Image>(SearchResultItemCategory::class.java.classLoader)!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeParcelable(image, flags)
    parcel.writeString(slug)
    parcel.writeString(filters)
    parcel.writeString(query)
    parcel.writeString(index)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * CREATOR lets Android rebuild this class from a Parcel, and newArray returns an all-null array
   * of the requested size.
   */
  companion object CREATOR : Parcelable.Creator<SearchResultItemCategory> {
    override fun createFromParcel(parcel: Parcel): SearchResultItemCategory {
      return SearchResultItemCategory(parcel)
    }

    override fun newArray(size: Int): Array<SearchResultItemCategory?> {
      return arrayOfNulls(size)
    }
  }
}
