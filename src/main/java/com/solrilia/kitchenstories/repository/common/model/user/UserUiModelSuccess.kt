/*
 * Logged-in user state that Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: id, username, email, an image
 * presence flag with the image, then the newsletter flag.
 */
package com.solrilia.kitchenstories.repository.common.model.user

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image

data class UserUiModelSuccess(
    val id: String,
    val username: String,
    val email: String?,
    val userImage: Image?,
    val newsletterDisallowed: Boolean
) : UserUiModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUiModelSuccess> =
            object : Parcelable.Creator<UserUiModelSuccess> {
                override fun createFromParcel(source: Parcel): UserUiModelSuccess =
                    UserUiModelSuccess(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                        source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<UserUiModelSuccess?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(username)
        writeString(email)
        // Writes 1 before the image's own parcel data, or 0 alone, so the reader knows whether to
        // run Image.CREATOR.
        if (userImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            userImage.writeToParcel(this, 0)
        }
        // Booleans travel as ints: true writes 1, and reading gives 1 != 0, which is true.
        writeInt(if (newsletterDisallowed) 1 else 0)
        Unit
    }
}
