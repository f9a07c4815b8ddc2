/*
 * Carries the next-page link string, empty by default, and writes it to or reads it back from an
 * Android Parcel.
 */
package com.solrilia.kitchenstories.ultron.model.base

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class PageLinks(val next: String = "") : Parcelable
{
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(next)
    }
    class Creator : Parcelable.Creator<PageLinks> {
        /**
         * Reads the single string that writeToParcel wrote; the !! throws if that string is null.
         */
        override fun createFromParcel(`in`: Parcel) = PageLinks(`in`.readString()!!)
        override fun newArray(size: Int): Array<PageLinks?> = arrayOfNulls(size)
    }
    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<PageLinks> = Creator()
    }
}
