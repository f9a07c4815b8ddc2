/*
 * Feed module carrying only a title and a list of content items, read from JSON through a
 * Moshi-generated adapter and written to a Parcel by hand. The parcel layout is the title, the
 * item count, then each item as a parcelable, and Creator reads the fields back in that same
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleCollection(
  override val title: String = "",
  val content: List<FeedModuleContentItem> = emptyList()
) : FeedModule(title), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(title)
      writeInt(content.size)
      content.forEach { writeParcelable(it, flags) }
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<FeedModuleCollection> {
    override fun createFromParcel(source: Parcel): FeedModuleCollection = FeedModuleCollection(
        source.readString()!!,
        ArrayList<FeedModuleContentItem>().apply {
          // The count read first bounds the loop, so the items stay aligned with what
          // writeToParcel wrote.
          repeat(source.readInt()) { add(source.readParcelable<FeedModuleContentItem>(FeedModuleCollection::class.java.classLoader)!!) }
        })

    override fun newArray(size: Int): Array<FeedModuleCollection?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeedModuleCollection> = Creator()
  }
}
