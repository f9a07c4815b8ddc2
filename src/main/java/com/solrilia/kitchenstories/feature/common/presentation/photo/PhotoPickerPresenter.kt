/*
 * Runs the flow of choosing a photo from the camera or from files, optionally cropping it, and
 * passing the final Image to onLocalImageChangeListener. Navigation results are read on each
 * resume. A camera or picker result is resolved to a cached file path and then either sent to the
 * cropper or given straight to the listener. A cropper result may be copied to the gallery before
 * it reaches the listener. The owner must set shouldCropImage, shouldShowDeleteOption and the
 * lateinit listener before any result is handled.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.feature.common.AddImageOption
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi
import com.solrilia.kitchenstories.repo.localimage.LocalImageRepositoryApi
import com.solrilia.kitchenstories.repo.localmedia.SupportedMediaMimeType
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi

class PhotoPickerPresenter(
    private val localImageRepository: LocalImageRepositoryApi,
    private val permissionProvider: PermissionProviderApi,
    private val preferences: KitchenPreferencesApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<PhotoPickerViewMethods>(),
    PhotoPickerPresenterMethods {

    override var shouldCropImage: Boolean = false
    override lateinit var onLocalImageChangeListener: (Image) -> Unit
    override var shouldShowDeleteOption: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // result of the camera or the local files picker
        (navigator.getResult("100") ?: navigator.getResult("120"))?.let { result ->
            (result as? NavigationResultOk)?.let { handlePhotoResult(it.data as Uri?) }
        }
        // result of the image cropper
        navigator.getResult("101")?.let { result ->
            when (result) {
                is NavigationResultOk -> handlePhotoCropperResult(result.data as Image?)
                is NavigationResultError -> handlePhotoCropperError()
                else -> Unit
            }
        }

        // The options dialog is shown whatever the answer. Without storage permission it also
        // warns about the gallery, and the answer is tracked.
        if (permissionProvider.consumePermissionGranted()) {
            val hasStoragePermission = permissionProvider.hasStoragePermission()
            view?.showAddImageOptionsDialog(shouldShowDeleteOption)
            if (!hasStoragePermission) {
                view?.showGalleryFeatureNotWorking()
            }
            tracking.trackEvent(
                TrackEvent.storagePermissionDialogAnsweredNotification(
                    hasStoragePermission
                )
            )
        }
    }

    override fun onChangeImage() {
        // The storage permission request is made at most once. The flag is set before requesting,
        // so later calls while permission is still denied go straight to the dialog.
        if (!permissionProvider.hasStoragePermission() && !preferences.hasSeenStoragePermissionRequest) {
            preferences.hasSeenStoragePermissionRequest = true
            permissionProvider.requestStoragePermission()
        } else {
            view?.showAddImageOptionsDialog(shouldShowDeleteOption)
        }
    }

    override fun onAddImageOptionChosen(chosenOption: AddImageOption) {
        // Only TAKE_NEW and CHOOSE_FROM_FILES act; every other option is ignored.
        when (chosenOption) {
            AddImageOption.TAKE_NEW -> {
                // When createFileForPhotoCapture returns null, the storage access error is shown
                // instead.
                localImageRepository.createFileForPhotoCapture()?.let {
                    navigator.captureImage(it)
                } ?: view?.showStorageAccessError()
            }
            AddImageOption.CHOOSE_FROM_FILES -> navigator.pickMedia(arrayOf(SupportedMediaMimeType.IMAGE))
            else -> Unit
        }
    }

    /**
     * A non-null Uri is copied into the cache and its path is used. With a null Uri, the last file
     * created for capture is used. If either path is null, nothing happens.
     */
    private fun handlePhotoResult(data: Uri?) {
        if (data != null) {
            localImageRepository.saveImageToCache(data)?.let { handlePhotoPicked(it) }
        } else
            localImageRepository.lastCreatedPhotoFilePath?.let { handlePhotoPicked(it) }
    }

    private fun handlePhotoPicked(imageFilePath: String) {
        if (shouldCropImage)
            navigator.startImageCropperForResult(Image.fromFilePath(imageFilePath))
        else
            onLocalImageChangeListener(Image.fromFilePath(imageFilePath))
    }

    /**
     * A null image is ignored. A copy goes to the gallery only when the image has a file path and
     * storage permission is held, and the listener gets the image either way.
     */
    private fun handlePhotoCropperResult(image: Image?) {
        image?.let {
            it.filePath?.let { imageFilePath ->
                if (permissionProvider.hasStoragePermission()) {
                    localImageRepository.saveImageToGallery(imageFilePath)
                }
            }
            onLocalImageChangeListener(it)
        }
    }

    private fun handlePhotoCropperError() {
        view?.showImageCroppingError()
    }
}
