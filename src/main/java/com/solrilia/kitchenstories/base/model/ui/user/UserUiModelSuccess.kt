/*
 * Holds a user's id and username, with optional email and image; isUpdating defaults to false.
 */
package com.solrilia.kitchenstories.base.model.ui.user

import android.os.Parcelable

import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserUiModelSuccess(
    val id: String,
    val username: String,
    val email: String? = null,
    val userImage: ImageUiModel? = null,
    val isUpdating: Boolean = false
) : UserUiModel(), PaperParcelable {

    /**
     * CREATOR is a static field, as Android's Parcelable contract requires.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUiModelSuccess> = PaperParcelUserUiModelSuccess.CREATOR
    }

}
