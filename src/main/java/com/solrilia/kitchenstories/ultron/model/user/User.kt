/*
 * Describes a user account that Moshi reads from JSON, using user_image and newsletter_opt_in as
 * the wire names, and that can be copied through a Parcel. Parceling writes the fields in
 * constructor order, with a 0 or 1 marker before the optional image. The Parcel constructor must
 * read them back in that same order.
 */
package com.solrilia.kitchenstories.ultron.model.user

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    var id: String,
    var username: String,
    var email: String? = null,
    @Json(name = "user_image") var userImage: Image? = null,
    @Json(name = "newsletter_opt_in") val newsletterOptInState: String? = null,
    var occupation: String? = null,
    override val errors: List<String>? = null
) : Parcelable, UltronError {

    /**
     * The !! on id and username throws if the parcel holds null in those positions, which matches
     * their non-null types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) as Image else null,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(email)
        // The marker tells the reader whether image data follows. For a null image, only the 0 is
        // written.
        userImage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(newsletterOptInState)
        parcel.writeString(occupation)
        parcel.writeStringList(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
