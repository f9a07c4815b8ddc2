/*
 * Wraps a search Category as a feed-module entry whose cell image is the category's image.
 * Parceling writes title, subtitle, then the category's fields. CREATOR reads them back in that
 * order and gets Category's creator through kotlinx.parcelize's parcelableCreator.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.search.Category
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleFeaturedSearchItem(
    override val title: String,
    override val subtitle: String = "",
    val featuredSearch: Category
) : FeedModuleContentItem(title, subtitle) {
    override fun getCellImage(): Image = featuredSearch.image

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // Category is written inline with no type marker, so createFromParcel must read it at this
        // same position.
        featuredSearch.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedModuleFeaturedSearchItem> {
        /**
         * requireNotNull fails with IllegalArgumentException if either string reads back null.
         */
        override fun createFromParcel(parcel: Parcel): FeedModuleFeaturedSearchItem = FeedModuleFeaturedSearchItem(
            title = requireNotNull(parcel.readString()),
            subtitle = requireNotNull(parcel.readString()),
            featuredSearch = requireNotNull(parcelableCreator<Category>().createFromParcel(parcel))
        )

        override fun newArray(size: Int): Array<FeedModuleFeaturedSearchItem?> = arrayOfNulls(size)
    }
}
