/*
 * Carries one newsletter consent flag that Moshi can map to JSON and Android can copy through a
 * Parcel, where the flag travels as a single int.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsletterOptInData(
    val newsletter: Boolean
) : Parcelable {

    /**
     * Any nonzero int reads back as true, which matches the 1 or 0 written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (newsletter) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NewsletterOptInData> {

        override fun createFromParcel(parcel: Parcel) = NewsletterOptInData(parcel)

        override fun newArray(size: Int): Array<NewsletterOptInData?> = arrayOfNulls(size)
    }


}
