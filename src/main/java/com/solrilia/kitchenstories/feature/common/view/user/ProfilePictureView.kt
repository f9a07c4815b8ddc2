/*
 * Rounded frame that shows either a loaded profile image or the first letter of the user's name on
 * the layout's own background. setUser picks the mode from whether an image is given. The original
 * background is saved at inflation, because image mode removes it and initials mode must put it
 * back.
 */
package com.solrilia.kitchenstories.feature.common.view.user

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.databinding.ProfilePictureViewBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout
import com.solrilia.kitchenstories.repository.common.model.image.Image

class ProfilePictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProfilePictureViewBinding
    /**
     * Captured once in init, before any mode has changed it; setUserNameInitials restores it and
     * setProfilePicture sets the background to null.
     */
    private val defaultBackground: Drawable?

    init {
        binding = ProfilePictureViewBinding.inflate(LayoutInflater.from(context), this, true)
        defaultBackground = binding.layout.background
    }

    private fun setProfilePicture(image: Image) {
        ViewHelper.hide(binding.nameText)
        ViewHelper.show(binding.avatarImage)
        binding.avatarImage.loadImage(image)
        // Cleared so that only the image shows inside the rounded frame.
        binding.layout.background = null
    }

    private fun setUserNameInitials(userName: String) {
        ViewHelper.show(binding.nameText)
        ViewHelper.hide(binding.avatarImage)
        // When FieldHelper.isEmpty reports the name as empty, the text is left unchanged, so the
        // letter from an earlier bind stays. For "Mia", substring(0, 1) gives "M".
        if (!FieldHelper.isEmpty(userName)) {
            binding.nameText.text = userName.substring(0, 1)
        }
        binding.layout.background = defaultBackground
    }

    /**
     * A null image always leads to the initials, even when the name is empty.
     */
    fun setUser(image: Image?, userName: String) {
        if (image != null) {
            setProfilePicture(image)
        } else {
            setUserNameInitials(userName)
        }
    }
}
