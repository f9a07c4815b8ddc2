/*
 * Holds an ordered list of ContentImage items, parcelled as a count followed by each image in list
 * order.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class ContentImageCollection(val images: List<ContentImage> = listOf()) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(images.size)
		images.forEach { it.writeToParcel(parcel, 0) }
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ContentImageCollection> = object : Parcelable.Creator<ContentImageCollection> {

			override fun createFromParcel(source: Parcel): ContentImageCollection {
				val size = source.readInt()
				val contentImages = ArrayList<ContentImage>(size)
				// downTo(1) counts from size down to 1, so the loop runs size times and never uses
				// idx. With size 3 it reads three images and appends them in the order they were
				// written; with size 0 it reads none.
				for (idx in size.downTo(1)) {
					val singleContentImage = ContentImage.CREATOR.createFromParcel(source)
					contentImages.add(singleContentImage)
				}
				return ContentImageCollection(contentImages)
			}

			override fun newArray(size: Int) = arrayOfNulls<ContentImageCollection?>(size)
		}
	}
}
