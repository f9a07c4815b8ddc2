/*
 * Holds one page of CommentImage items plus links and an optional list of error strings, and
 * flattens it into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must read
 * and write the same order: links, item count, each item, then the error list.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentImagePage(
        override val links: PageLinks = PageLinks(),
        override val data: List<CommentImage> = listOf(),
        override val errors: List<String>? = null
) : Parcelable, Page<CommentImage> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        links.writeToParcel(dest, 0)
        // The count goes before the items so the reader knows how many to read; for example, three
        // items are written as the int 3 followed by three CommentImage records.
        dest.writeInt(data.size)
        for (i in data) {
            i.writeToParcel(dest, 0)
        }
        // writeStringList writes a marker for a null list, and createStringArrayList returns null
        // for it, so a null errors value survives the round trip.
        dest.writeStringList(errors)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommentImagePage> = object : Parcelable.Creator<CommentImagePage> {

            override fun createFromParcel(source: Parcel): CommentImagePage {
                val links = PageLinks.CREATOR.createFromParcel(source)
                val dataCount = source.readInt()
                // The list is sized from the count read just before, which must match the number
                // of records that follow.
                val data = ArrayList<CommentImage>(dataCount)
                for (i in 0 until dataCount) {
                    val current = CommentImage.CREATOR.createFromParcel(source)
                    data.add(current)
                }
                val errors = source.createStringArrayList()
                return CommentImagePage(links, data, errors)
            }

            override fun newArray(size: Int): Array<CommentImagePage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
