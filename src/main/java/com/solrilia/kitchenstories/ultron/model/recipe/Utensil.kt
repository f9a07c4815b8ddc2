/*
 * A single-string model that UtensilJsonAdapter reads from JSON and that is parceled by writing
 * and reading that one string.
 */
package com.solrilia.kitchenstories.ultron.model.recipe

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Utensil(val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Utensil> = object : Parcelable.Creator<Utensil> {
            override fun createFromParcel(parcel: Parcel): Utensil {
                return Utensil(
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Utensil?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }
}
