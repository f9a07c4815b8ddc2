/*
 * Holds one block of text for JSON mapping and for Parcelable transfer, which writes and reads its
 * single string field.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentText(
    val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ContentText> {
        override fun createFromParcel(parcel: Parcel): ContentText {
            // Expects the string written by writeToParcel; a null string at this position throws
            // through the !! operator.
            return ContentText(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentText?> {
            return arrayOfNulls(size)
        }
    }
}
