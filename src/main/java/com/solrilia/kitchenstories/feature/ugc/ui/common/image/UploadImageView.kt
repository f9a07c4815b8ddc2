/*
 * Shows either an uploaded image with an edit button, or a placeholder with an add prompt, along
 * with an upload progress indicator. Each call to bindImage sets every child's state from its
 * arguments alone, so it can be called again whenever that state changes.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import coil.load
import com.solrilia.kitchenstories.feature.common.util.view.loadImage
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.feature.ugc.databinding.ViewUgcUploadImageBinding
import com.solrilia.kitchenstories.repository.common.model.image.Image

class UploadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RoundedFrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewUgcUploadImageBinding.inflate(LayoutInflater.from(context), this)

    fun bindImage(image: Image?, addImagePrompt: String, uploadInProgress: Boolean, onEditClicked: () -> Unit) {
        // The whole view is clickable for both adding and editing, and each bind replaces the
        // previous listener.
        setOnClickListener { onEditClicked() }
        binding.apply {
            ugcImageAddPrompt.isVisible = image == null
            ugcImageAddPrompt.text = addImagePrompt
            ugcImageEditButton.isVisible = image != null
            ugcImageUploadIndicator.isVisible = uploadInProgress
            if (image != null) {
                ugcImage.loadImage(image)
            } else {
                ugcImage.load(R.drawable.ugc_image_placeholder)
            }
        }
    }
}
