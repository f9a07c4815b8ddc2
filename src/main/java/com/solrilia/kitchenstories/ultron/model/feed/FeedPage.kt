/*
 * A page of feed modules together with its pagination links, which can be read from JSON and
 * passed through an Android Parcel; both fields have defaults when absent.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedPage(
        val links: PageLinks = PageLinks(),
        val data: List<FeedModule> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel layout is the links, then the item count, then each module written as a
        // Parcelable with its class name, and Creator reads them back in that order.
        links.writeToParcel(dest, 0)
        dest.writeInt(data.size)
        data.forEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<FeedPage> {
        override fun createFromParcel(parcel: Parcel): FeedPage {
            val links = PageLinks.CREATOR.createFromParcel(parcel)


            val dataSize = parcel.readInt()

            val data = ArrayList<FeedModule>(dataSize)

            // Runs dataSize times, for example i = 3, 2, 1 for a count of 3; only the count
            // matters, and a count of 0 yields an empty list.
            for (i in dataSize downTo 1) {
                val d = parcel.readParcelable<FeedModule>(FeedPage::class.java.classLoader)!!
                data.add(d)
            }

            return FeedPage(
                    links,
                    data
            )
        }

        override fun newArray(size: Int): Array<FeedPage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
