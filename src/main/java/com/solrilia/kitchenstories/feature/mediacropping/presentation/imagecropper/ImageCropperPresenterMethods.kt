/*
 * Callbacks the cropping view reports to its presenter: a finished crop, possibly null, or a
 * failed image load.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper

import android.graphics.Bitmap
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface ImageCropperPresenterMethods : BasePresenterMethods {
	fun onCroppingFinished(croppedImage: Bitmap?)

	fun onLoadImageFailed()
}
