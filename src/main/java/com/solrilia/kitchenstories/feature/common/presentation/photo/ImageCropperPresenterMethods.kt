/*
 * Declares the cropper presenter's one operation: storing a cropped bitmap and returning it as an
 * Image, or null.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import android.graphics.Bitmap

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.repository.common.model.image.Image

interface ImageCropperPresenterMethods : BasePresenterMethods {
    fun saveCroppedImage(bitmap: Bitmap): Image?
}
