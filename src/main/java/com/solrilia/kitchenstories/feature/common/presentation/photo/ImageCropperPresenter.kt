/*
 * Shows the view an image to crop each time the screen resumes, and turns a cropped bitmap into a
 * cached Image. imageToCrop must be set before the first resume, because onLifecycleResume reads
 * it and an unset lateinit throws.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.repo.localimage.LocalImageRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.tracking.TrackingApi

class ImageCropperPresenter(
    private val localImageRepository: LocalImageRepositoryApi,
    override val tracking: TrackingApi
) : BasePresenter<ImageCropperViewMethods>(),
    ImageCropperPresenterMethods {

    lateinit var imageToCrop: Image

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        view?.showImageToCrop(imageToCrop)
    }

    override fun saveCroppedImage(bitmap: Bitmap): Image? {
        val imageFilePath = localImageRepository.saveImageToCache(bitmap)
        // Returns null when the repository gives no cache path, so callers must handle a failed
        // save.
        return imageFilePath?.let { Image.fromFilePath(it) }
    }
}
