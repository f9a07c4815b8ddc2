/*
 * Pairs an Image with a subtitle and an optional link, and parcels them in field order, with the
 * image's own layout first.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class ContentImage(val image: Image,
                        val subtitle: String = "",
                        val link: String? = null) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		image.writeToParcel(parcel, 0)
		parcel.writeString(subtitle)
		parcel.writeString(link)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ContentImage> = object : Parcelable.Creator<ContentImage> {

			// Image.CREATOR must run first to consume the image's fields; subtitle is never null
			// when written, while link is read back as possibly null.
			override fun createFromParcel(source: Parcel) = ContentImage(Image.CREATOR.createFromParcel(source), source.readString()!!, source.readString())

			override fun newArray(size: Int) = arrayOfNulls<ContentImage?>(size)
		}
	}
}
