/*
 * Models a user comment with its original and translated text, author, counts, images, recent
 * replies and local image paths, and moves it through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. Each list is stored as its size followed by its
 * elements, and recentAnswers nest whole Comments recursively.
 */
package com.solrilia.kitchenstories.repository.common.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import java.util.Date

data class Comment (val id: String,
                    val originalComment: String,
                    val originalLanguage: String,
                    val originalLocation: String,
                    val translatedComment: String,
                    val author: PublicUser,
                    val created: Date,
                    val likeCount: Int = 0,
                    val replyCount: Int = 0,
                    val images: List<CommentImage> = listOf(),
                    val recentAnswers: List<Comment> = listOf(),
                    private val parent: String? = null,
                    val feedItem: FeedItem? = null,
                    var localImages: MutableList<String> = mutableListOf()
): Parcelable {
    /**
     * True only when a translated text exists and FieldHelper does not consider it the same text
     * as the original.
     */
    fun isTranslated() = !FieldHelper.isEmpty(translatedComment) &&
            !FieldHelper.containsSameText(originalComment, translatedComment)

    /**
     * The author is read through its own CREATOR with no presence marker, which matches the
     * unconditional write. Each List(n) builder runs n times in order, taking exactly the elements
     * written after their count.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        PublicUser.CREATOR.createFromParcel(source),
        source.readSerializable() as Date,
        source.readInt(),
        source.readInt(),
        List(source.readInt()) { CommentImage.CREATOR.createFromParcel(source) },
        List(source.readInt()) { CREATOR.createFromParcel(source) },
        source.readString(),
        source.readParcelable<FeedItem>(Comment::class.java.classLoader),
        source.createStringArrayList()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(id)
        writeString(originalComment)
        writeString(originalLanguage)
        writeString(originalLocation)
        writeString(translatedComment)
        author.writeToParcel(this, flags)
        // Date is Serializable, so it is written as a serialized object and cast back on read.
        writeSerializable(created)
        writeInt(likeCount)
        writeInt(replyCount)
        writeInt(images.size)

        images.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(recentAnswers.size)

        // Each reply writes its own nested replies too, so deep reply chains make the Parcel grow
        // recursively.
        recentAnswers.forEach {
            it.writeToParcel(this, flags)
        }

        // parent may be null, and the reader keeps it nullable.
        writeString(parent)
        writeParcelable(feedItem, flags)
        // The reader forces this list non-null with createStringArrayList.
        writeStringList(localImages)
    }

    /**
     * The named companion serves as the static CREATOR field that Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(source: Parcel) = Comment(source)
        override fun newArray(size: Int) = Array<Comment?>(size) { null }
    }
}
