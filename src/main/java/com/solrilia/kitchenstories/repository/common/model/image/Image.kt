/*
 * Image describes a picture by local file path, remote URL, or both, with an optional id and pixel
 * size. Moshi builds its JSON adapter, and Parcelable lets it travel in Android bundles. Identity
 * rests on the two locations alone.
 */
package com.solrilia.kitchenstories.repository.common.model.image

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Image(val filePath: String?, val url: String?, val id: String = "", val width: Int = 0, val height: Int = 0) : Parcelable {
    /**
     * Only filePath and url count, so two images that differ just in id or size are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is Image -> filePath == other.filePath && url == other.url
            else -> false
        }
    }

    fun isLocalFileOnly(): Boolean {
        return url == null && filePath != null
    }

    /**
     * Kotlin's hashCode on null gives 0, so a URL-only image still hashes, and id and size are
     * left out to match equals.
     */
    override fun hashCode() = (filePath.hashCode() * 31 + url.hashCode()) * 31

    override fun toString(): String {
        return "Image(filePath=$filePath, url=$url, id=$id, width=$width, height=$height)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filePath)
        out.writeString(url)
        out.writeString(id)
        out.writeInt(width)
        out.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image =
                Image(parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        fun fromFilePath(filePath: String) = Image(filePath, null)

        fun fromUrl(url: String, id: String = "", width: Int = 0, height: Int = 0) = Image(null, url, id, width, height)
    }
}
