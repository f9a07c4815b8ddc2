/*
 * Holds a user's profile fields and account settings, parsed from JSON through a Moshi-generated
 * adapter and flattened to an Android Parcel. writeToParcel writes every field in declaration
 * order and marks each nullable one with a 0/1 flag. CREATOR.createFromParcel reads the fields
 * back in that same order before calling the constructor. Enums travel by name, so both sides
 * depend on the UserType and GenderOption constant names.
 */
package com.solrilia.kitchenstories.repository.common.model.user

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.user.GenderOption
import com.solrilia.kitchenstories.ultron.model.user.UserType
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses the constructor defaults for any of these keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PrivateUser(
    val id: String,
    val name: String,
    val email: String = "",
    val type: UserType = UserType.community,
    val disallowsNewsletter: Boolean = false,
    val slug: String = "",
    val bannerImage: Image? = null,
    val userImage: Image? = null,
    val occupation: String = "",
    val description: String = "",
    val website: String = "",
    val birthday: SimpleDate? = null,
    val gender: GenderOption? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(email)
            // UserType goes as its constant name; the reader's valueOf throws
            // IllegalArgumentException if that name no longer exists.
            writeString(type.name)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (disallowsNewsletter) 1 else 0)
            writeString(slug)
            if (bannerImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bannerImage.writeToParcel(out, flags)
            }
            if (userImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userImage.writeToParcel(out, flags)
            }
            writeString(occupation)
            writeString(description)
            writeString(website)
            // As with the images, the flag tells the reader whether SimpleDate's own parcel data
            // follows.
            if (birthday == null) {
                writeInt(0)
            } else {
                writeInt(1)
                birthday.writeToParcel(out, flags)
            }
            if (gender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(gender.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PrivateUser> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Inside with(parcel), the bare readString() reads from the same parcel as the
            // parcel.-prefixed calls.
            val id = readString()!!
            val name = parcel.readString()!!
            val email = parcel.readString()!!
            val type = UserType.valueOf(parcel.readString()!!)
            // The local name differs from the property, but the constructor call is positional, so
            // this value lands in disallowsNewsletter.
            val disableNewsletter = parcel.readInt() != 0
            val slug = parcel.readString()!!
            val bannerImage = if (parcel.readInt() == 0) {
                null
            } else {
                Image.CREATOR.createFromParcel(parcel)
            }
            val userImage = if (parcel.readInt() == 0) {
                null
            } else {
                Image.CREATOR.createFromParcel(parcel)
            }
            val occupation = parcel.readString()!!
            val description = parcel.readString()!!
            val website = parcel.readString()!!
            val birthday = if (parcel.readInt() == 0) {
                null
            } else {
                SimpleDate.CREATOR.createFromParcel(parcel)
            }
            val gender = if (parcel.readInt() == 0) {
                null
            } else {
                GenderOption.valueOf(parcel.readString()!!)
            }
            // Arguments are positional and must stay in declaration order; swapping two adjacent
            // Strings would still compile and silently mix up fields.
            PrivateUser(
                id,
                name,
                email,
                type,
                disableNewsletter,
                slug,
                bannerImage,
                userImage,
                occupation,
                description,
                website,
                birthday,
                gender,
            )
        }

        override fun newArray(size: Int): Array<out PrivateUser?> {
            return arrayOfNulls(size)
        }
    }
}
