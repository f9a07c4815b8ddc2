/*
 * Holds an image attached to a comment, decoded from JSON with snake_case keys mapped to
 * properties, and passed as a Parcelable. writeToParcel and the parcel constructor use one fixed
 * field order, and Comment relies on that order when it reads images inline.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.user.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CommentImage(
    @Json(name = "comment") val commentId: String,
    val author: User,
    val created: Date,
    @Json(name = "original_location") val originalLocation: String,
    @Json(name = "image") val imageUrl: String? = null
) : Parcelable {
    /**
     * commentId and originalLocation are read with !!, so they must be non-null. imageUrl is read
     * last and may be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            User.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentId)
        // The author is written inline, matching the direct User.CREATOR read in the parcel
        // constructor.
        author.writeToParcel(parcel, 0)
        parcel.writeSerializable(created)
        parcel.writeString(originalLocation)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<CommentImage> {
        override fun createFromParcel(parcel: Parcel): CommentImage {
            return CommentImage(parcel)
        }

        override fun newArray(size: Int): Array<CommentImage?> {
            return arrayOfNulls(size)
        }
    }
}
