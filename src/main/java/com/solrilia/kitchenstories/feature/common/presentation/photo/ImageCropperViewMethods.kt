/*
 * Lets the cropper presenter hand the view the image it should show for cropping.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.repository.common.model.image.Image

interface ImageCropperViewMethods : BaseViewMethods {
    fun showImageToCrop(image: Image)
}
