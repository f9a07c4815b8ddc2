/*
 * Holds a parsed deep link: its destination, link type, optional id, slug, keyword, UTM parameters
 * and URL. It implements Parcelable by hand so it can be written into a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The CREATOR field exposes the
 * Creator to the Android framework, which looks it up by that name. The defaults give an
 * invalid-destination LINK with every other field null.
 */
package com.solrilia.kitchenstories.feature.common.navigation

import android.os.Parcel
import android.os.Parcelable

data class DeepLink(
    val destination: DeepLinkDestination = DeepLinkDestination.DESTINATION_INVALID,
    val type: DeepLinkType = DeepLinkType.LINK,
    val id: String? = null,
    val slug: String? = null,
    val keyword: String? = null,
    val utmParameter: Map<String, String>? = null,
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are stored by name, and createFromParcel rebuilds them with valueOf, which throws
        // IllegalArgumentException for a name that no constant has.
        out.writeString(destination.name)
        out.writeString(type.name)
        out.writeString(id)
        out.writeString(slug)
        out.writeString(keyword)
        // The map is written as a presence flag (0 for null, else 1), then its size, then each key
        // followed by its value; for example, mapOf("a" to "b") writes 1, 1, "a", "b", and a null
        // map writes only 0.
        if (utmParameter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(utmParameter.size)
            utmParameter.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(parcel: Parcel): DeepLink {
            val deepLinkDestination = DeepLinkDestination.valueOf(parcel.readString()!!)
            val deepLinkType = DeepLinkType.valueOf(parcel.readString()!!)
            val id = parcel.readString()
            val slug = parcel.readString()
            val keyword = parcel.readString()
            // A nonzero flag reads a count and then that many key/value pairs into a
            // LinkedHashMap, which keeps the written order; a count of 0 gives an empty, non-null
            // map.
            val utmParameter = if (parcel.readInt() == 0) {
                null
            } else {
                val utms = parcel.readInt()
                val params = LinkedHashMap<String, String>(utms)
                (1..utms).forEach { _ ->
                    val key = parcel.readString()
                    val value = parcel.readString()
                    params[key!!] = value!!
                }
                params
            }
            val url = parcel.readString()
            return DeepLink(deepLinkDestination, deepLinkType, id, slug, keyword, utmParameter, url)
        }

        override fun newArray(size: Int) = arrayOfNulls<DeepLink?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLink> = Creator()
    }
}
