/*
 * Represents one page of comment images together with its navigation links, exposed through Page
 * and made Parcelable. The links are written first, then the image count, then each image. The
 * Parcel constructor reads them in that same order, so the two must change together.
 */
package com.solrilia.kitchenstories.repository.common.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks

data class CommentImagePage (override val links: PageLinks = PageLinks(),
                             override val data: List<CommentImage> = listOf()): Page<CommentImage>, Parcelable {
    /**
     * The links are read with this class's loader and forced non-null. The list is then rebuilt by
     * calling CommentImage.CREATOR once for each counted element.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<PageLinks>(CommentImagePage::class.java.classLoader)!!,
        List(source.readInt()) { CommentImage.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(links, flags)
        writeInt(data.size)

        data.forEach {
            it.writeToParcel(this, flags)
        }
    }

    /**
     * The named companion serves as the CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CommentImagePage> {
        override fun createFromParcel(source: Parcel) = CommentImagePage(source)
        override fun newArray(size: Int) = Array<CommentImagePage?>(size) { null }
    }
}
