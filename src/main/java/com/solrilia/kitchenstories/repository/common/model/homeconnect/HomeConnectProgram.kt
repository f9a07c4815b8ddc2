/*
 * Moves an oven program between screens as a Parcelable, writing the key and then the name, and
 * reading them back in that same order.
 */
package com.solrilia.kitchenstories.repository.common.model.homeconnect

import android.os.Parcel
import android.os.Parcelable

/**
 * An oven program by its API key, with the name shown for it.
 */
data class HomeConnectProgram(val key: String, val name: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HomeConnectProgram> {
        /**
         * A null string read from the parcel becomes an empty key or name rather than failing.
         */
        override fun createFromParcel(parcel: Parcel) = HomeConnectProgram(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<HomeConnectProgram?> = arrayOfNulls(size)
    }
}
