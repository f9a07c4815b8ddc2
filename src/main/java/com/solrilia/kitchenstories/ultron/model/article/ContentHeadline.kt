/*
 * Models a headline as an integer level and its text, parcelled as the level int followed by the
 * text string.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class ContentHeadline(val level: Int, val text: String) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(level)
		parcel.writeString(text)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ContentHeadline> = object : Parcelable.Creator<ContentHeadline> {

			// Reads in the same order that writeToParcel writes: level first, then text, which is
			// never written as null.
			override fun createFromParcel(source: Parcel) = ContentHeadline(source.readInt(), source.readString()!!)

			override fun newArray(size: Int) = arrayOfNulls<ContentHeadline?>(size)
		}
	}
}
