/*
 * Drives image cropping. setPresenterData must be called first with a local-only image and a
 * tracking source, because both lateinit fields are read on resume, after cropping and for
 * tracking. On each resume the view is told to show the image. A finished crop is cached through
 * the local media repository and returned to the caller through navigator.goBack as an
 * ImageEditResult. A null bitmap, a missing cache url or a load failure returns
 * NavigationResultError(-1) instead.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.imagecropper

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

class ImageCropperPresenter(
	private val localMediaRepository: LocalMediaRepositoryApi,
	private val navigator: NavigatorMethods,
	override val tracking: TrackingApi
) :
	BasePresenter<ImageCropperViewMethods>(), ImageCropperPresenterMethods, TrackablePage {

	private lateinit var imageToCrop: Image
	private lateinit var source: TrackPropertyValue

	fun setPresenterData(imageToCrop: Image, source: TrackPropertyValue) {
		// Rejects non-local images before assigning anything, so a failed call leaves earlier
		// values in place.
		if (!imageToCrop.isLocalFileOnly()) throw IllegalArgumentException("ImageCropperActivity can only be started with a local Image")
		this.imageToCrop = imageToCrop
		this.source = source
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onLifecycleResume() {
		view?.showImageToCrop(imageToCrop)
	}

	override fun onCroppingFinished(croppedImage: Bitmap?) {
		// A null bitmap skips the cache write entirely and leaves cacheUrl null.
		val cacheUrl = croppedImage?.let {
			localMediaRepository.saveBitmapToCache(croppedImage)
		}

		val navigationResult: NavigationResult = if (cacheUrl != null) {
			val croppedImage = Image.fromFilePath(cacheUrl)
			NavigationResultOk(ImageEditResult(croppedImage, source))
		} else NavigationResultError(-1)

		navigator.goBack(navigationResult)
	}

	override fun onLoadImageFailed() {
		navigator.goBack(NavigationResultError(-1))
	}

	/**
	 * Reading source before setPresenterData throws UninitializedPropertyAccessException.
	 */
	override suspend fun getTrackEvent(): TrackEvent {
		return TrackEvent.cropImagePage(source)
	}
}
