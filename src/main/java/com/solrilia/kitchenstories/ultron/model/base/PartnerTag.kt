/*
 * Wraps a single slug string as a Parcelable value. The parcel holds only that string, and CREATOR
 * reads it back with a non-null assertion, so the slug must be present.
 */
package com.solrilia.kitchenstories.ultron.model.base

import android.os.Parcel
import android.os.Parcelable

data class PartnerTag(
    val slug: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerTag> {
            override fun createFromParcel(parcel: Parcel) = PartnerTag(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PartnerTag?>(size)
        }
    }
}
