/*
 * Parcelable description of one picker wheel: its display strings, an optional label and the index
 * of the preselected entry. writeToParcel writes the list, the name and the index in that order,
 * and CREATOR reads them back in the same order, so both must change together.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.picker

import android.os.Parcel
import android.os.Parcelable

/**
 * This is the parcelable data object
 * holding data for picker component
 * for serializing easier...
 */
data class PickerColumn(
    val values: List<String>,
    val name: String = "",
    val selected: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(values)
        dest.writeString(name)
        dest.writeInt(selected)
    }

    // region companion
    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<PickerColumn> {

        /**
         * Reads fields in writeToParcel order; the !! assertions throw if the list or name comes
         * back null.
         */
        override fun createFromParcel(source: Parcel): PickerColumn {
            return PickerColumn(
                source.createStringArrayList()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PickerColumn?> = arrayOfNulls(size)
    }
    // endregion companion
}
