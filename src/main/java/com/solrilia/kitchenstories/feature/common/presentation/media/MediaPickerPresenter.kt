/*
 * Runs the add-media flow. It offers capture or pick options, sends the user to the camera,
 * recorder or media picker through the navigator, and on each resume collects the navigation
 * results to deliver an image or video to listeners set by the host. Images go either straight to
 * the image listener or first through the image editor, depending on navigateOnSelect. Videos that
 * pass the duration check always go through the video editor. Storage permission is requested at
 * most once, and the answer is handled on resume.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media

import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.AddMediaOption
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultError
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.provider.PermissionProviderApi
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi
import com.solrilia.kitchenstories.repo.localmedia.SupportedMediaMimeType
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

class MediaPickerPresenter(
        private val localMediaRepository: LocalMediaRepositoryApi,
        private val permissionProvider: PermissionProviderApi,
        private val preferences: KitchenPreferencesApi,
        private val navigator: NavigatorMethods,
        override val tracking: TrackingApi
) : BasePresenter<MediaPickerViewMethods>(), MediaPickerPresenterMethods {

    /**
     * Only passed on to the view's add-media options.
     */
    private var multiSelectEnabled: Boolean = false
    /**
     * Reading this before setOnImageEditResult throws UninitializedPropertyAccessException, which
     * any image delivery or image edit result would do, so the host must set it first.
     */
    private lateinit var onLocalImageChangeListener: (ImageEditResult) -> Unit
    /**
     * Null means video is not offered: the options hide video entries and the file picker allows
     * images only.
     */
    private var onVideoChangeListener: ((VideoEditResult) -> Unit)? = null
    private var navigateOnSelect: Boolean = false

    override fun hasPermission(): Boolean = permissionProvider.hasStoragePermission()

    override fun setMultiSelectEnabled(enabled: Boolean) {
        multiSelectEnabled = enabled
    }

    override fun setOnImageEditResult(listener: (ImageEditResult) -> Unit) {
        onLocalImageChangeListener = listener
    }

    override fun setOnVideoEditResult(listener: (VideoEditResult) -> Unit) {
        onVideoChangeListener = listener
    }

    /**
     * The picked image or video goes through its editor before it is delivered.
     */
    override fun setVideoEnabled(enabled: Boolean) {
        // The flag is read only by deliverImage: true routes captured or picked images to the
        // image editor, false hands them straight to the image listener, and video handling never
        // reads it.
        navigateOnSelect = enabled
    }

    /**
     * Called on each resume, and checks the result keys in a fixed order: camera image, image
     * edit, video capture, gallery pick, video edit. For the keys cast with as?, results that are
     * not ok are ignored.
     */
    private fun handleNavigationResults() {
        (navigator.getResult("100") as? NavigationResultOk)?.run { handleCameraImage() }
        // An ok image edit result with null data delivers nothing, and an error result reopens the
        // gallery.
        navigator.getResult("media/image/edit")?.run {
            if (this is NavigationResultOk) {
                handleImageEditResult(this.data as ImageEditResult?)
            } else if (this is NavigationResultError) {
                onImageEditCancelled()
            }
        }
        (navigator.getResult("110") as? NavigationResultOk)?.run { handleVideoUri(this.data as Uri?, PropertyValue.CAMERA) }
        (navigator.getResult("120") as? NavigationResultOk)?.run { handleGalleryUri(this.data as Uri?) }
        // Unlike the image branch, an ok result with null data counts as cancelled and reopens the
        // gallery.
        navigator.getResult("media/video/edit")?.run {
            if (this is NavigationResultOk) {
                handleVideoEditResult(this.data as VideoEditResult?)
            } else if (this is NavigationResultError) {
                onVideoEditCancelled()
            }
        }
    }

    private fun onImageEditCancelled() {
        view?.openGallery()
    }

    private fun onVideoEditCancelled() {
        view?.openGallery()
    }

    private fun handleGalleryUri(uri: Uri?) {
        uri?.run {
            // The repository decides the type: an image is copied into cache and delivered from
            // the cached path, with nothing happening if the copy returns null. A video goes
            // through the duration check, and an unrecognised type opens the camera instead.
            when (localMediaRepository.getMediaType(this)) {
                SupportedMediaMimeType.IMAGE -> localMediaRepository.saveFileToCache(this, SupportedMediaMimeType.IMAGE)?.run {
                    deliverImage(this, PropertyValue.GALLERY)
                }
                SupportedMediaMimeType.VIDEO -> handleVideoUri(uri, PropertyValue.GALLERY)
                null -> view?.openCamera()
            }
        }
    }

    private fun handleImageEditResult(result: ImageEditResult?) {
        result?.run {
            // The edited file is cached through the repository only while storage permission is
            // held, but the listener receives the result either way.
            image.filePath?.run {
                (if (permissionProvider.hasStoragePermission()) this else null)?.run { localMediaRepository.cacheImageFile(this) }
            }
            onLocalImageChangeListener.invoke(this)
        }
    }

    /**
     * Both branches build the Image from the file path, and the tracking value records the source
     * as camera or gallery.
     */
    private fun deliverImage(path: String, propertyValue: TrackPropertyValue) {
        if (navigateOnSelect) {
            CommonNavigatorMethodExtensionsKt.openImageEditor(navigator, Image.fromFilePath(path), propertyValue)
        } else {
            onLocalImageChangeListener.invoke(ImageEditResult(Image.fromFilePath(path), propertyValue))
        }
    }

    private fun handleCameraImage() {
        // Uses the path the repository holds for the current capture, and a null path delivers
        // nothing.
        localMediaRepository.getCurrentMediaPath()?.run {
            deliverImage(this, PropertyValue.CAMERA)
        }
    }

    private fun handleVideoEditResult(result: VideoEditResult?) {
        if (result == null) {
            onVideoEditCancelled()
        } else {
            onVideoChangeListener?.invoke(result)
        }
    }

    override fun onBackPressed() {
        val hasPermission = permissionProvider.hasStoragePermission()
        // The preference flag limits the permission request to one time. After that, or once
        // granted, the add-media options are shown.
        if (hasPermission || preferences.getHasSeenStorageRequest()) {
            // Video options are offered only when a video listener is set.
            view?.showAddMediaOptions(multiSelectEnabled, onVideoChangeListener != null)
        } else {
            // The flag is stored before asking, so the next call shows the options even if the
            // request was denied.
            preferences.setHasSeenStorageRequest(true)
            permissionProvider.requestStoragePermission()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // Results are handled before the permission check, so a returning capture or pick is
        // delivered even when no permission answer is pending.
        handleNavigationResults()
        // Runs only when consumePermissionGranted returns true. The options are then shown whether
        // permission was granted or not, and the tracked event records which.
        if (permissionProvider.consumePermissionGranted()) {
            val hasPermission = permissionProvider.hasStoragePermission()
            view?.showAddMediaOptions(multiSelectEnabled, onVideoChangeListener != null)
            if (!hasPermission) {
                view?.showVideoTrimmer()
            }
            trackingApi.trackEvent(TrackEvent.storagePermissionDialogAnsweredNotification(hasPermission))
        }
    }

    override fun onAddMediaOptionSelected(chosenOption: AddMediaOption) {
        when (chosenOption) {
            AddMediaOption.TAKE_NEW_IMAGE -> {
                // If no capture uri can be created, the camera is not opened and the progress
                // indicator is hidden instead.
                localMediaRepository.createMediaUri(SupportedMediaMimeType.IMAGE)?.run {
                    navigator.captureImage(this)
                } ?: run { view?.hideProgress() }
            }
            AddMediaOption.TAKE_NEW_VIDEO -> navigator.recordVideo()
            AddMediaOption.CHOOSE_FROM_FILES -> {
                // With a video listener set, the picker accepts both images and videos.
                val pickerTypes = onVideoChangeListener?.let {
                    arrayOf(SupportedMediaMimeType.IMAGE, SupportedMediaMimeType.VIDEO)
                } ?: arrayOf(SupportedMediaMimeType.IMAGE)
                navigator.pickMedia(pickerTypes)
            }
            // Deleting and cancelling are left to the screen's own presenter.
            AddMediaOption.DELETE, AddMediaOption.CANCEL -> Unit
        }
    }

    /**
     * Only a non-null uri is checked. For example, a duration of 2500 is below 3000 and shows the
     * empty state, while 3000 or more opens the video editor with the source value. A null uri
     * does nothing.
     */
    private fun handleVideoUri(uri: Uri?, propertyValue: PropertyValue) {
        // rejects videos that are too short
        if (uri != null && localMediaRepository.getVideoDuration(uri) < 3000L) {
            view?.showEmptyState()
            return
        }
        if (uri != null) {
            CommonNavigatorMethodExtensionsKt.openVideoEditor(navigator, uri, propertyValue)
        }
    }

    companion object
}
