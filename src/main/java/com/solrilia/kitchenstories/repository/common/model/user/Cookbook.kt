/*
 * Holds a cookbook's title, id, optional cover, image list and entry count, and flattens it to an
 * Android Parcel. writeToParcel writes fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order, so changing one side means changing the other.
 */
package com.solrilia.kitchenstories.repository.common.model.user

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image

data class Cookbook(
    val title: String,
    val id: String = "",
    val coverImage: Image? = null,
    val images: List<Image> = listOf(),
    val entriesCount: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(id)
            // A 0/1 marker tells the reader whether an Image follows.
            if (coverImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                coverImage.writeToParcel(out, flags)
            }
            // The size goes first so the reader knows how many images to read; two images write 2,
            // then each image.
            writeInt(images.size)
            images.forEach { it.writeToParcel(out, flags) }
            writeInt(entriesCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<Cookbook> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val title = parcel.readString()!!
            val id = parcel.readString()!!
            val coverImage = if (parcel.readInt() == 0) {
                null
            } else {
                Image.CREATOR.createFromParcel(parcel)
            }
            val images = List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) }
            val entriesCount = parcel.readInt()
            Cookbook(title, id, coverImage, images, entriesCount)
        }

        override fun newArray(size: Int): Array<out Cookbook?> {
            return arrayOfNulls(size)
        }
    }
}
