/*
 * Holds a name's default form and an optional plural form, and picks one of them from a count.
 * Both strings go into a Parcel in the same order that the Parcel constructor reads them back.
 */
package com.solrilia.kitchenstories.repository.common.model.base

import android.os.Parcel
import android.os.Parcelable

data class PluralizableName (val default: String,
                        val many: String = ""): Parcelable {
    // Falls back to the default form when no plural form is given
    val plural: String = if (many.isEmpty()) default else many
    /**
     * A null count counts as 0, and only counts strictly above 1 use the plural: 1.0 and 0.5 give
     * default, while 1.5 gives plural.
     */
    fun selectByCount(value: Double?): String {
        return if ((value ?: 0.0) > 1.0) plural else default
    }
    fun selectByCount(value: Int?): String {
        return if ((value ?: 0) > 1) plural else default
    }

    /**
     * Both reads are forced non-null, so a Parcel missing either string throws here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(default)
        writeString(many)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<PluralizableName> = object : Parcelable.Creator<PluralizableName> {
            override fun createFromParcel(source: Parcel): PluralizableName = PluralizableName(source)
            override fun newArray(size: Int): Array<PluralizableName?> = arrayOfNulls(size)
        }
    }
}
