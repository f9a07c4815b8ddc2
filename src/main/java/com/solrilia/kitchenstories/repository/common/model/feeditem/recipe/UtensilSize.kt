package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe

import android.os.Parcel
import android.os.Parcelable

/** A size a utensil comes in: its id and its name in the user's unit system. */
data class UtensilSize(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UtensilSize> {
        override fun createFromParcel(parcel: Parcel) = UtensilSize(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<UtensilSize?>(size)
    }
}
