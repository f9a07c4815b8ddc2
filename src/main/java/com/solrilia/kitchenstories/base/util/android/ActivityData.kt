/*
 * Holds the screen to open as a type, a subtype and a string such as a slug, id or keyword, and
 * passes it between components as a Parcelable.
 */
package com.solrilia.kitchenstories.base.util.android

import android.os.Parcel
import android.os.Parcelable

class ActivityData(
        var stringData: String = "",
        var dataType: ActivityDataType = ActivityDataType.TYPE_INVALID,
        var dataSubType: ActivityDataSubType = ActivityDataSubType.SUBTYPE_NONE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stringData)
        parcel.writeString(dataType.name)
        parcel.writeString(dataSubType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityData> = object : Parcelable.Creator<ActivityData> {

            override fun createFromParcel(source: Parcel): ActivityData {
                // Reads the three strings back in the same order writeToParcel wrote them. The
                // enums are restored by name, so valueOf throws if a name is not in the enum.
                return ActivityData(source.readString()!!, ActivityDataType.valueOf(source.readString()!!), ActivityDataSubType.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<ActivityData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
