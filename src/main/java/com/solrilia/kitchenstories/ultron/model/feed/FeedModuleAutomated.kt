/*
 * Feed module holding a list of content items plus an optional search query, decoded from JSON by
 * a Moshi-generated adapter and written to a Parcel by hand. writeToParcel writes the title, the
 * item count, each item, then a 0/1 flag followed by the inline query, and
 * Creator.createFromParcel must read them back in exactly that order.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleAutomated(
  override val title: String = "",
  val content: List<FeedModuleContentItem> = emptyList(),
  val search: SearchFilterQuery? = null
) : FeedModule(title), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeString(title)
      writeInt(content.size)
      content.forEach { writeParcelable(it, flags) }
      // presence flag followed by the inline search query
      search?.let {
        writeInt(1)
        it.writeToParcel(this, 0)
      } ?: writeInt(0)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<FeedModuleAutomated> {
    override fun createFromParcel(source: Parcel): FeedModuleAutomated = FeedModuleAutomated(
        source.readString()!!,
        ArrayList<FeedModuleContentItem>().apply {
          // Reads as many items as the count written earlier, so a count of 3 reads three
          // parcelables; !! throws if an item comes back null.
          repeat(source.readInt()) { add(source.readParcelable<FeedModuleContentItem>(FeedModuleAutomated::class.java.classLoader)!!) }
        },
        if (source.readInt() != 0) parcelableCreator<SearchFilterQuery>().createFromParcel(source) as SearchFilterQuery else null)

    override fun newArray(size: Int): Array<FeedModuleAutomated?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks up a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FeedModuleAutomated> = Creator()
  }
}
