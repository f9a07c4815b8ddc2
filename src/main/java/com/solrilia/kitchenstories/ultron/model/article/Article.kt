/*
 * Defines the article feed item, which Moshi decodes from JSON through a generated adapter and
 * which Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, so any field added,
 * removed or reordered has to change both methods together. Each list is stored as its size
 * followed by its elements, and the optional video is stored as a presence flag followed by the
 * video. The lazy video property reads the content blocks only when no video was set directly.
 */
package com.solrilia.kitchenstories.ultron.model.article

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag
import com.solrilia.kitchenstories.ultron.model.base.Tag
import com.solrilia.kitchenstories.ultron.model.comment.Comment
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.video.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi uses the constructor defaults when a key is missing from the JSON, so a missing
 * published_at gives Date(0) and missing lists come out empty.
 */
@JsonClass(generateAdapter = true)
data class Article(
    override val id: String,
    override val title: String,
    @Json(name = "cell_image") override val image: Image,
    val author: User,
    val subtitle: String = "",
    val content: List<Content> = emptyList(),
    @Json(name = "like_count") override val likeCount: Int = 0,
    @Json(name = "comments_count")override val commentsCount: Int = 0,
    @Json(name = "images_count")override val commentImagesCount: Int = 0,
    @Json(name = "images")override val commentImages: List<CommentImage> = emptyList(),
    override val comments: List<Comment> = emptyList(),
    val tags: List<Tag> = emptyList(),
    override val partners: List<PartnerTag> = emptyList(),
    val url: String = "",
    @Json(name = "content_id")override val contentId: String? = null,
    val slug: String = "",
    @Json(name = "published_at")val publishedAt: Date = Date(0),
    var externallyParsedVideo: Video? = null
) : Parcelable, BaseFeedItem {
    // Falls back to the first video found in the content blocks and caches it in externallyParsedVideo
    val video: Video? by lazy {
        // The scan runs once, on first access, and only if no video was supplied. It writes into
        // externallyParsedVideo, which is a constructor property, so reading video can change what
        // equals, hashCode and writeToParcel see afterwards.
        if (externallyParsedVideo == null && !FieldHelper.isEmpty(content)) {
            for (item in content) {
                if (item.type == ContentType.video){
                    // A video-type block without a nested video sets null, and the loop moves on.
                    // For example, with blocks [text, video(no inner), video(V)], the scan skips
                    // the first two and stops at V.
                    externallyParsedVideo = item.video?.video
                    if (externallyParsedVideo != null) {
                        break
                    }
                }
            }
        }

        externallyParsedVideo
    }

    /**
     * Writes fields in constructor order. Nested objects write themselves inline into the same
     * parcel, so the reader must call their creators at the matching points.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        image.writeToParcel(parcel, 0)
        author.writeToParcel(parcel, 0)
        parcel.writeString(subtitle)
        // The size prefix tells createFromParcel how many Content records to read back, and the
        // same pattern is used for the other lists below.
        parcel.writeInt(content.size)
        for (it in content) {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(likeCount)
        parcel.writeInt(commentsCount)
        // This stored count is separate from commentImages.size, which is written next, and the
        // two values need not agree.
        parcel.writeInt(commentImagesCount)
        parcel.writeInt(commentImages.size)
        for (image in commentImages){
            image.writeToParcel(parcel, 0)
        }
        parcel.writeInt(comments.size)
        for (comment in comments){
            comment.writeToParcel(parcel, 0)
        }
        parcel.writeInt(tags.size)
        for (tag in tags){
            tag.writeToParcel(parcel, 0)
        }
        parcel.writeInt(partners.size)
        for (tag in partners){
            tag.writeToParcel(parcel, 0)
        }
        parcel.writeString(url)
        parcel.writeString(contentId)
        parcel.writeString(slug)
        parcel.writeSerializable(publishedAt)
        // A flag of 1 means a Video follows and 0 means none. Whatever the lazy video lookup has
        // already cached is included here.
        externallyParsedVideo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // The !! throws if the parcel holds a null string here. Only contentId is read without
            // it, matching the one nullable String field.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val image = Image.CREATOR.createFromParcel(parcel)
            val author = User.createFromParcel(parcel)
            val subtitle = parcel.readString()!!
            val contentCount = parcel.readInt()
            val content = ArrayList<Content>(contentCount)
            for (i in 0 until contentCount) {
                content.add(Content.CREATOR.createFromParcel(parcel))
            }
            val likeCount = parcel.readInt()
            val commentsCount = parcel.readInt()
            // The stored images count comes first and the list size second, mirroring the two
            // writes in writeToParcel.
            val commentImagesCount = parcel.readInt()
            val imagesCount = parcel.readInt()
            val commentImages = ArrayList<CommentImage>(imagesCount)
            for (i in 0 until imagesCount) {
                commentImages.add(CommentImage.createFromParcel(parcel))
            }
            val commentsCountInner = parcel.readInt()
            val commentsInner = ArrayList<Comment>(commentsCountInner)
            for (i in 0 until commentsCountInner) {
                commentsInner.add(Comment.createFromParcel(parcel))
            }

            val tagsCount = parcel.readInt()
            val tags = ArrayList<Tag>(tagsCount)
            for (i in 0 until tagsCount) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }

            val partnerTagCount = parcel.readInt()
            val partnerTag = ArrayList<PartnerTag>(partnerTagCount)
            for (i in 0 until partnerTagCount) {
                partnerTag.add(PartnerTag.CREATOR.createFromParcel(parcel))
            }

            val url = parcel.readString()!!
            val contentId = parcel.readString()
            val slug = parcel.readString()!!
            val publishedAt = parcel.readSerializable() as Date
            // Zero means no video was written. Any other value means a Video record follows in the
            // parcel.
            val video =
                when (parcel.readInt()) {
                    0 -> null
                    else -> Video.CREATOR.createFromParcel(parcel)
                }


            // Arguments are positional and must follow the constructor order, so a reordered
            // constructor would silently swap fields of the same type.
            return Article(
                id,
                title,
                image,
                author,
                subtitle,
                content,
                likeCount,
                commentsCount,
                commentImagesCount,
                commentImages,
                commentsInner,
                tags,
                partnerTag,
                url,
                contentId,
                slug,
                publishedAt,
                video
            )
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
