/*
 * Lets the presenter hand the view the image it should display for cropping.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.repository.common.model.image.Image

interface ImageCropperViewMethods : BaseViewMethods {
	fun showImageToCrop(image: Image)
}
