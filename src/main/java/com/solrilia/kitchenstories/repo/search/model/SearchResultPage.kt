/*
 * Holds one page of search results together with the hit count, page number and page count, and
 * copies it to and from an Android Parcel. The result list is written as a count followed by each
 * item, and the Parcel constructor reads it back in that order.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchResultPage(
  val searchResults: List<SearchResultItem>,
  val numberOfHits: Int,
  val pageNumber: Int,
  val pageCount: Int
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readInt().let { size ->
      ArrayList<SearchResultItem>(size).also {
        repeat(size) { _ ->
          it.add(parcel.readParcelable<SearchResultItem>(SearchResultPage::class.java.classLoader)!!)
        }
      }
    },
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writing the size first lets the constructor know how many items to read before the three Int
    // fields.
    parcel.writeInt(searchResults.size)
    searchResults.forEach {
      parcel.writeParcelable(it, flags)
    }
    parcel.writeInt(numberOfHits)
    parcel.writeInt(pageNumber)
    parcel.writeInt(pageCount)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SearchResultPage> {
    override fun createFromParcel(parcel: Parcel): SearchResultPage {
      return SearchResultPage(parcel)
    }

    override fun newArray(size: Int): Array<SearchResultPage?> {
      return arrayOfNulls(size)
    }
  }
}
