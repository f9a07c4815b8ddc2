/*
 * Pairs a Video with a subtitle that defaults to empty, for JSON mapping and Parcelable transfer.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable

import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentVideo(
    val video: Video,
    val subtitle: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The video is written inline ahead of the subtitle, so createFromParcel must read a Video
        // first and then the string, in that same order.
        video.writeToParcel(parcel, 0)
        parcel.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<ContentVideo> {
        override fun createFromParcel(parcel: Parcel): ContentVideo {
            return ContentVideo(Video.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentVideo?> {
            return arrayOfNulls(size)
        }
    }
}
