/*
 * Holds one comment as decoded from JSON by a Moshi-generated adapter, and lets it travel between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. The author, the images and the
 * recent answers are written inline through their own writeToParcel, with no class marker. Each
 * list is preceded by its size, and recent answers recurse through this class's own CREATOR.
 * Server error messages, if any, come through the errors property required by UltronError.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.ultron.model.base.Tile
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.user.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
    val id: String,
    @Json(name = "original_comment") val originalComment: String,
    @Json(name = "original_language_code") val originalLanguage: String,
    @Json(name = "original_location") val originalLocation: String,
    val comment: String,
    val author: User,
    val created: Date,
    @Json(name = "like_count") var likeCount: Int = 0,
    @Json(name = "reply_count") var replyCount: Int = 0,
    val images: List<CommentImage> = listOf(),
    @Json(name = "recent_answers") val recentAnswers: List<Comment> = listOf(),
    var parent: String? = null,
    @Json(name = "feed_item") val feedItem: Tile? = null,
    var localImages: List<String> = ArrayList(),
    override val errors: List<String>? = null
) : Parcelable, UltronError {
    /**
     * The first five strings are read with !!, so a parcel holding null in any of them throws here
     * instead of building a partial comment.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            User.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readInt(),
            mutableListOf<CommentImage>().apply {
                // The count written before the images tells how many CommentImage records follow
                // back to back; for example, 2 reads exactly two images before moving on to the
                // answers.
                val imageSize = parcel.readInt()
                repeat(imageSize) {
                    this.add(CommentImage.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Comment>().apply {
                val recentAnswersSize = parcel.readInt()
                repeat(recentAnswersSize) {
                    // Each answer is read with this same CREATOR, so an answer's own recentAnswers
                    // are restored recursively at any depth.
                    this.add(CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readParcelable(Comment::class.java.classLoader),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()
    )

    /**
     * True only when the shown text is non-empty and differs from originalComment, as judged by
     * FieldHelper; for example, an empty comment gives false even if the original has text.
     */
    fun isTranslated(): Boolean = FieldHelper.isEmpty(comment).not() && FieldHelper.equals(originalComment, comment).not()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(originalComment)
        parcel.writeString(originalLanguage)
        parcel.writeString(originalLocation)
        parcel.writeString(comment)
        // User is written without a class marker, so the constructor must read it back directly
        // with User.CREATOR at this same position.
        author.writeToParcel(parcel, 0)
        parcel.writeSerializable(created)
        parcel.writeInt(likeCount)
        parcel.writeInt(replyCount)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }
        // The size goes first so the reader knows where the nested comments end and parent begins.
        parcel.writeInt(recentAnswers.size)
        recentAnswers.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(parent)
        // writeParcelable records the class, so a null feedItem survives the round trip through
        // readParcelable.
        parcel.writeParcelable(feedItem, flags)
        parcel.writeStringList(localImages)
        parcel.writeStringList(errors)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
