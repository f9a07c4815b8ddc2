/*
 * Holds one article shown in the feed: its metadata, its ordered content items and its tags, and
 * lets it travel through an Android Parcel. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must be changed
 * together. The optional image is preceded by a 0/1 flag, and each list is preceded by its size.
 * equals and hashCode cover every constructor field, while video is derived from content.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.Tag
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentItem
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentVideo
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.ultron.model.base.PublishingState
import java.util.Date

class Article(
    private val articleId: String,
    override val title: String,
    override val author: PublicUser,
    override val image: Image? = null,
    val subtitle: String = "",
    val content: List<ContentItem> = emptyList(),
    override val likeCount: Int = 0,
    override val commentsCount: Int = 0,
    override val commentImagesCount: Int = 0,
    override val tags: List<Tag> = emptyList(),
    override val url: String = "",
    override val contentId: String = "",
    override val slug: String = "",
    val publishedAt: Date = Date(0),
    override val publishState: PublishingState = PublishingState.live
) : FeedItem() {

    // Video of the first video content item, if there is one
    private val videoLazy = lazy { content.firstOrNull { it is ContentVideo }?.run { (this as ContentVideo).video } }
    /**
     * Computed on the first read and then reused; it is null when no content item is a
     * ContentVideo.
     */
    val video: Video? get() = videoLazy.value

    /**
     * The public id is the private articleId, which is also the first value written to and read
     * from the parcel.
     */
    override val id: String
        get() = articleId

    companion object CREATOR : Parcelable.Creator<Article> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Article {
            // The non-null assertions throw if a string slot holds null, so the parcel must come
            // from writeToParcel.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val author = PublicUser.CREATOR.createFromParcel(parcel)
            var image: Image? = null
            // A flag of 0 means no image follows, and image stays null.
            if (parcel.readInt() != 0) {
                image = Image.CREATOR.createFromParcel(parcel)
            }
            val subtitle = parcel.readString()!!
            val contentItemCount = parcel.readInt()
            val contentItemList = ArrayList<ContentItem?>(contentItemCount)
            // The count bounds the loop: a count of 3 reads items 0, 1 and 2, and a count of 0
            // gives the empty range 0..-1, so nothing is read.
            for (i in 0..(contentItemCount - 1)) {
                // Each item is rebuilt through the class name stored by writeParcelable, using
                // Article's class loader to find the concrete ContentItem subtype.
                contentItemList.add(parcel.readParcelable(Article::class.java.classLoader))
            }
            val likeCount = parcel.readInt()
            val commentsCount = parcel.readInt()
            val commentImagesCount = parcel.readInt()
            val tagCount = parcel.readInt()
            val tagList = mutableListOf<Tag>()
            for (i in 0..(tagCount - 1)) {
                tagList.add(Tag.CREATOR.createFromParcel(parcel))
            }
            val url = parcel.readString()!!
            val contentId = parcel.readString()!!
            val slug = parcel.readString()!!
            // Matches writeSerializable, so the Date comes back with the same millisecond value.
            val publishedAt = parcel.readSerializable() as Date
            // valueOf throws IllegalArgumentException if the stored name matches no
            // PublishingState constant.
            val publishState = PublishingState.valueOf(parcel.readString()!!)

            // The list is built with nullable elements and is cast to List<ContentItem> without a
            // check.
            return Article(id, title, author, image, subtitle, contentItemList as List<ContentItem>, likeCount, commentsCount, commentImagesCount, tagList, url, contentId, slug, publishedAt, publishState)
        }

        /**
         * Returns a sized array filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Article) return false

        // id resolves to articleId, so two articles with the same articleId but different fields
        // are still unequal.
        if (id != other.id) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (image != other.image) return false
        if (subtitle != other.subtitle) return false
        if (content != other.content) return false
        if (likeCount != other.likeCount) return false
        if (commentsCount != other.commentsCount) return false
        if (commentImagesCount != other.commentImagesCount) return false
        if (tags != other.tags) return false
        if (url != other.url) return false
        if (contentId != other.contentId) return false
        if (slug != other.slug) return false
        if (publishedAt != other.publishedAt) return false
        if (publishState != other.publishState) return false

        return true
    }

    /**
     * It mixes in the same fields as equals, multiplying by 31 at each step. A null image adds 0,
     * which keeps equal articles at equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + commentsCount.hashCode()
        result = 31 * result + commentImagesCount.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + publishState.hashCode()
        return result
    }

    override fun toString(): String {
        return "Article(id=$id, title=$title, author=$author, image=$image, subtitle=$subtitle, content=$content, likeCount=$likeCount, commentsCount=$commentsCount, commentImagesCount=$commentImagesCount, tags=$tags, url=$url, contentId=$contentId, slug=$slug, publishedAt=$publishedAt, publishState=$publishState)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(articleId)
        out.writeString(title)
        author.writeToParcel(out, flags)
        // The 0/1 flag comes before the image so the reader knows whether to parse one.
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image!!.writeToParcel(out, flags)
        }
        out.writeString(subtitle)
        // The size is written before the items so the reader knows how many to read.
        out.writeInt(content.count())
        for (i in content) {
            out.writeParcelable(i, flags)
        }
        out.writeInt(likeCount)
        out.writeInt(commentsCount)
        out.writeInt(commentImagesCount)
        out.writeInt(tags.count())
        for (i in tags) {
            i.writeToParcel(out, flags)
        }
        out.writeString(url)
        out.writeString(contentId)
        out.writeString(slug)
        out.writeSerializable(publishedAt)
        // The enum is stored by its name and restored with valueOf.
        out.writeString(publishState.name)
    }

    /**
     * Returns 0 because nothing written needs special handling, such as file descriptors.
     */
    override fun describeContents(): Int = 0
}
