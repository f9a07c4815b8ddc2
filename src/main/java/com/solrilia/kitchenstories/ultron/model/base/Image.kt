/*
 * Holds an image reference, made of a url plus an optional source and dimensions, and passes it
 * through a Parcel. The companion CREATOR must read the fields back in exactly the order
 * writeToParcel wrote them.
 */
package com.solrilia.kitchenstories.ultron.model.base

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image @JvmOverloads constructor(
    val url: String,
    val source: String? = null,
    val width: Int? = 0,
    val height: Int? = 0
) : Parcelable {
    /**
     * Each nullable dimension is written as a presence flag, either 1 followed by the value or a
     * lone 0. For width 640 and height null, the parcel gets 1, 640, 0 after the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(source)
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else parcel.writeInt(0)
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel) = Image(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
        }
    }
}
