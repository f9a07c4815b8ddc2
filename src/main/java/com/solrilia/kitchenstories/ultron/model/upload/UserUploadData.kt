/*
 * Holds optional account fields for JSON upload and Parcel transfer, and every field is a nullable
 * string. The Parcel constructor must read the fields in the same order that writeToParcel writes
 * them: username, email, password, installation_id.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUploadData(
    var username: String? = null,
    var email: String? = null,
    var password: String? = null,
    val installation_id: String? = null
) : Parcelable {

    /**
     * Each readString may return null, and the nullable parameters accept it, so a null written by
     * writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(installation_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserUploadData> {
        override fun createFromParcel(parcel: Parcel): UserUploadData {
            return UserUploadData(parcel)
        }

        override fun newArray(size: Int): Array<UserUploadData?> {
            return arrayOfNulls(size)
        }
    }
}
