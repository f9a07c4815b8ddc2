/*
 * Opens profile screens from the activity that getActivity() supplies. Edit profile is started
 * either plainly or for a result. The image cropper is always started for a result with request
 * code 937, passing the image type as an extra.
 */
package com.solrilia.kitchenstories.feature.profile.navigation

import android.content.Intent

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileActivity
import com.solrilia.kitchenstories.feature.profile.ui.imagecropper.ImageCropperActivity

interface ProfileNavigator : NavigatorMethods {
    fun showEditProfile(startForResult: Int? = null) {
        val intent = Intent(getActivity(), EditProfileActivity::class.java)
        // A null code starts the screen plainly; a value such as 3 makes onActivityResult receive
        // 3.
        if (startForResult != null) {
            getActivity()?.startActivityForResult(intent, startForResult)
        } else {
            getActivity()?.startActivity(intent)
        }
    }

    fun showImageCropper(imageType : Int) {
        getActivity()?.let {
            val intent = Intent(it, ImageCropperActivity::class.java)
            intent.putExtra("extra_image_type", imageType)
            it.startActivityForResult(intent, 937)
        }
    }
}
