package com.solrilia.kitchenstories.repository.common.model.base

import android.os.Parcel
import android.os.Parcelable

/**
 * A tag of a recipe or an article.
 */
data class Tag(
    val id: String,
    val slug: String,
    val type: String,
    val isHidden: Boolean = false,
    val title: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeString(type)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel) = Tag(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)
        }
    }
}

/** True when a tag marks the recipe for the partner appliance (Bosch Cookit), whose servings are fixed. */
fun List<Tag>.containsServingsTag() = any { it.type == "partner" && it.slug == "bosch-cookit" }

/** True when the tags mark the recipe vegan: the feed tile's vegan label shows only then. */
fun List<Tag>.hasAnyTags() = any { it.slug == "vegan" }
