/*
 * Represents one page of comments with its navigation links, usable as a Page and as a Parcelable.
 * The Parcel layout is the links, then the comment count, then each Comment in full, replies
 * included. The constructor must read these back in exactly that order.
 */
package com.solrilia.kitchenstories.repository.common.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks

data class CommentPage(override val links: PageLinks = PageLinks(),
                       override val data: List<Comment> = listOf()): Page<Comment>, Parcelable {
    /**
     * The count read here decides how many Comments are decoded, so it must match the size
     * written.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<PageLinks>(CommentPage::class.java.classLoader)!!,
        List(source.readInt()) { Comment.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(links, flags)
        writeInt(data.size)

        // Each element writes its own full Parcel layout, so list order is kept on read.
        data.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentPage> {
        override fun createFromParcel(source: Parcel) = CommentPage(source)
        override fun newArray(size: Int) = Array<CommentPage?>(size) { null }
    }
}
