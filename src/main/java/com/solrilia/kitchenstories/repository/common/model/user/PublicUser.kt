/*
 * Holds the publicly visible part of a user profile, moves it across Android Parcels, and compares
 * instances by value over all eight properties. writeToParcel and Creator.createFromParcel must
 * handle fields in the same order, and the CREATOR field is where Android finds the Creator.
 */
package com.solrilia.kitchenstories.repository.common.model.user

import android.os.Parcel
import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.ultron.model.user.UserType

class PublicUser(
        val id: String,
        val name: String,
        val type: UserType = UserType.community,
        val bannerImage: Image? = null,
        val userImage: Image? = null,
        val website: String = "",
        val occupation: String = "",
        val description: String = ""
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        // The enum is stored by constant name and restored with valueOf, so renaming a UserType
        // constant breaks reading a parcel written under the old name.
        parcel.writeString(this.type.name)
        if (this.bannerImage != null) {
            // A 1 or 0 presence flag precedes each image so that createFromParcel can read the
            // flag and know whether an Image follows.
            parcel.writeInt(1)
            this.bannerImage.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (this.userImage != null) {
            parcel.writeInt(1)
            this.userImage.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.website)
        parcel.writeString(this.occupation)
        parcel.writeString(this.description)
    }

    class Creator : Parcelable.Creator<PublicUser> {
        override fun createFromParcel(parcel: Parcel): PublicUser {
            // Reads in exactly the writing order; the as String casts would throw on a null string
            // slot, which writeToParcel does not produce since these properties are non-null.
            return PublicUser(
                    id = parcel.readString() as String,
                    name = parcel.readString() as String,
                    type = UserType.valueOf(parcel.readString() as String),
                    bannerImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    userImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    website = parcel.readString() as String,
                    occupation = parcel.readString() as String,
                    description = parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<PublicUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicUser> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicUser) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (bannerImage != other.bannerImage) return false
        if (userImage != other.userImage) return false
        if (website != other.website) return false
        if (occupation != other.occupation) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Combines the same eight properties as equals with the usual multiply-by-31 scheme, counting
     * a null image as 0, so users that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (bannerImage?.hashCode() ?: 0)
        result = 31 * result + (userImage?.hashCode() ?: 0)
        result = 31 * result + website.hashCode()
        result = 31 * result + occupation.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PublicUser(id=$id, name=$name, type=$type, bannerImage=$bannerImage, userImage=$userImage, website=$website, occupation=$occupation, description=$description)"
    }
}
