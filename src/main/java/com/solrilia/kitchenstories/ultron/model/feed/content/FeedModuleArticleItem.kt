/*
 * Wraps an Article as one feed-module entry with its own title and subtitle, and takes its cell
 * image from the article. It writes itself to a Parcel as title, subtitle, then the article's own
 * fields, and the companion CREATOR reads them back in that same order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.article.Article
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedModuleArticleItem(
    override val title: String,
    override val subtitle: String = "",
    val article: Article
) : FeedModuleContentItem(title, subtitle) {
    override fun getCellImage(): Image = article.image

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // The article is written inline with no type marker, so createFromParcel must read it with
        // Article.CREATOR at exactly this position.
        article.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedModuleArticleItem> {
        /**
         * Reads fields in the order writeToParcel wrote them; requireNotNull throws
         * IllegalArgumentException if either string reads back null.
         */
        override fun createFromParcel(parcel: Parcel): FeedModuleArticleItem = FeedModuleArticleItem(
            title = requireNotNull(parcel.readString()),
            subtitle = requireNotNull(parcel.readString()),
            article = requireNotNull(Article.CREATOR.createFromParcel(parcel))
        )

        override fun newArray(size: Int): Array<FeedModuleArticleItem?> = arrayOfNulls(size)
    }
}
