/*
 * Backs the edit-profile screen. It copies the logged-in user into editedUser, applies each form
 * change to that copy, and compares the copy with originalUser to decide whether saving or a
 * discard prompt is needed. Picture uploads, picture deletion and saving are held as pending Rx
 * sources in fields. Each is subscribed right away and again in onViewRegistered, and each
 * completion handler clears its field so a later registration does not subscribe again.
 * Media-picker work is delegated to mediaPickerPresenter, whose image-edit results feed
 * uploadProfilePicture.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.base.util.FormInputValidatorApi
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.feature.common.AddMediaOption
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter
import com.solrilia.kitchenstories.feature.common.presentation.media.ImageEditResult
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterInteractionMethods
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.repository.common.model.base.SimpleDate
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.events.ProfileTrackEvent
import com.solrilia.kitchenstories.ultron.model.user.GenderOption
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EditProfilePresenter(private val mediaPickerPresenter: MediaPickerPresenterMethods,
                           private val userRepository: UserRepositoryApi,
                           private val resourceProvider: ResourceProviderApi,
                           private val formInputValidator: FormInputValidatorApi,
                           private val navigator: NavigatorMethods,
                           override val trackingApi: TrackingApi):
    BaseComposablePresenter<ViewMethods>(), PresenterMethods, MediaPickerPresenterInteractionMethods, TrackablePage {

    /**
     * Each of these three fields is non-null only while its operation is outstanding; the matching
     * subscribe method does nothing when the field is null.
     */
    private var pendingImageUpload: Single<Image>? = null
    private var deletePictureDisposable: Completable? = null
    private var saveUserDisposable: Completable? = null

    /**
     * Set only after a successful save, so hasChanges stops prompting even though editedUser still
     * differs from originalUser.
     */
    private var leaveWithoutConfirm: Boolean = false

    /**
     * Baseline for change detection and for reverting a failed upload; it is fixed at
     * construction.
     */
    private val originalUser: PrivateUser
    private var editedUser: PrivateUser

    override suspend fun getTrackEvent(): TrackEvent {
        return TrackEvent.socialProfileSettingsPage()
    }

    init {
        registerDelegates(mediaPickerPresenter)
        mediaPickerPresenter.setVideoEnabled(true)
        mediaPickerPresenter.setOnImageEditResult { uploadProfilePicture(it) }

        // Construction fails with IllegalStateException when the repository has no current user,
        // so the presenter can only be built after login.
        originalUser = userRepository.getCurrentUser() ?: throw IllegalStateException("Entered user profile without logged in user")
        editedUser = originalUser
    }

    override fun restoreState(savedState: Parcelable) {
        // Any other Parcelable is ignored, which leaves editedUser equal to originalUser.
        if (savedState is EditProfilePresenterState) {
            editedUser = savedState.updatedUserData
        }
    }

    override fun saveState(): Parcelable {
        // Only the edited copy is kept. originalUser is read again from the repository in init,
        // and pending operations are not saved.
        return EditProfilePresenterState(editedUser)
    }

    /**
     * Subscribes again to whichever operations are still pending, so their results reach the newly
     * registered view.
     */
    override fun onViewRegistered() {
        super.onViewRegistered()
        subscribeToDeleteProfilePicture()
        subscribeToUploadProfilePicture()
        subscribeToSaveUser()
    }

    override fun onBackPressed() {
        mediaPickerPresenter.onBackPressed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // Multi-select is enabled only while the edited user has a picture.
        mediaPickerPresenter.setMultiSelectEnabled(editedUser.userImage != null)
        view?.showUserData(createEditProfileViewModel(editedUser))
    }

    //region Form Input
    override fun onAvatarClicked() {
        onBackPressed()
        trackingApi.trackEvent(ProfileTrackEvent.imageClicked())
    }

    /**
     * The email is shown, not edited, on this screen.
     */
    override fun onEmailClicked() {
        view?.showErrorMessage(resourceProvider.getString(R.string.edit_profile_email_error_message))
    }

    override fun onBirthdayClicked() {
        view?.showBirthdayPicker(editedUser.birthday)
    }

    /**
     * The new date is stored and then the whole form is redrawn from editedUser; only the year is
     * sent to tracking.
     */
    override fun onBirthdaySelected(year: Int, month: Int, dayOfMonth: Int) {
        val newBirthday = SimpleDate(year, month, dayOfMonth)
        editedUser = editedUser.copy(birthday = newBirthday)
        view?.showUserData(createEditProfileViewModel(editedUser))
        trackingApi.trackEvent(TrackEvent.pickerProfileAge(year))
    }

    /**
     * Returns true only when there are unsaved edits and no save has completed, and shows the
     * discard dialog as a side effect. For example, editing the bio and then backing out shows the
     * dialog and returns true.
     */
    override fun hasChanges(): Boolean {
        return if(leaveWithoutConfirm || editedUser == originalUser) {
            false
        } else {
            view?.showDiscardChangesDialog()
            true
        }
    }

    override fun onGenderSelected(gender: GenderOption) {
        editedUser = editedUser.copy(gender = gender)
        trackingApi.trackEvent(TrackEvent.pickerProfileGender(gender.toString()))
    }

    /**
     * The trimmed name is stored. For example, "  " is stored as empty, disables save and shows
     * the name error, while " Ann " is stored as "Ann" and enables save.
     */
    override fun onUsernameChanged(newName: String) {
        editedUser = editedUser.copy(name = newName.trim())
        view?.setSaveEnabled(newName.trim().isNotBlank())
        if (newName.isBlank()) view?.showNameError()
    }

    override fun onBioChanged(newBio: String) {
        editedUser = editedUser.copy(description = newBio)
    }

    override fun onWebsiteChanged(newWebsite: String) {
        // The raw website is stored even when it is invalid. An empty value counts as valid, and a
        // valid value re-enables save only if the name is not blank.
        editedUser = editedUser.copy(website = newWebsite)
        if(newWebsite.isEmpty() || formInputValidator.isValidWebsite(newWebsite)) {
            view?.setSaveEnabled(editedUser.name.isNotBlank())
        }else {
            view?.showWebsiteError()
            view?.setSaveEnabled(false)
        }
    }

    override fun onDeleteAccountClicked() {
        userRepository.onLoginSuccess()
        CommonNavigatorMethodExtensionsKt.openMain(navigator, true)
        trackingApi.trackEvent(ProfileTrackEvent.deleteAccountConfirmed())
    }

    override fun onSaveClicked() {
        // Unchanged data or a blank name leaves the screen without calling the repository; the
        // save-button event is tracked on both paths.
        if(editedUser == originalUser || editedUser.name.trim().isBlank()) {
            navigator.goBack()
        } else {
            // Storing the Completable before subscribing lets onViewRegistered subscribe again if
            // the view is replaced before the save finishes.
            saveUserDisposable = userRepository.updateUser(editedUser)
            subscribeToSaveUser()
            view?.hideKeyboard()
            view?.showLoading(true)
        }
        trackingApi.trackEvent(TrackEvent.profileSaveButton())
    }
    //endregion

    //region Profile picture
    override fun onAddMediaOptionSelected(chosenOption: AddMediaOption) {
        // DELETE is handled here; every other option is passed to the media picker.
        when(chosenOption) {
            AddMediaOption.DELETE -> deleteProfilePicture()
            else -> mediaPickerPresenter.onAddMediaOptionSelected(chosenOption)
        }
    }

    private fun deleteProfilePicture() {
        deletePictureDisposable = userRepository.requestPasswordReset()
        subscribeToDeleteProfilePicture()
        view?.showLoading(true)
    }

    /**
     * editedUser loses its image only after the request completes, so a failed delete keeps the
     * current picture in the edited data.
     */
    private fun onDeleteProfilePictureFinished() {
        deletePictureDisposable = null
        view?.showLoading(false)
        view?.showUserImage(null, editedUser.name)
        editedUser = editedUser.copy(userImage = null)
    }

    private fun onDeleteProfilePictureFailed() {
        deletePictureDisposable = null
        view?.showLoading(false)
        view?.showConnectionError()
    }
    //endregion

    private fun onSaveUserFinished() {
        saveUserDisposable = null
        leaveWithoutConfirm = true
        view?.showLoading(false)
        view?.showSaveSuccess()
        navigator.goBack()
    }

    private fun onSaveUserFailed() {
        saveUserDisposable = null
        view?.showLoading(false)
        val message = resourceProvider.getString(R.string.edit_profile_save_error)
        view?.showErrorMessage(message)
    }

    private fun onUploadProfilePictureFinished(image: Image) {
        // The Image returned by the repository replaces the local one that uploadProfilePicture
        // set ahead of the result.
        editedUser = editedUser.copy(userImage = image)
        pendingImageUpload = null
        view?.showLoading(false)
    }

    private fun onUploadProfilePictureFailed() {
        // Reverts to the original user's picture, not to whatever picture was shown before this
        // upload.
        editedUser = editedUser.copy(userImage = originalUser.userImage)
        pendingImageUpload = null
        view?.showLoading(false)
        view?.showImageUploadError()
    }

    private fun uploadProfilePicture(mediaItem: ImageEditResult) {
        // The picked image is stored and shown at once, before the upload result arrives; the
        // upload handlers later replace or revert it.
        editedUser = editedUser.copy(userImage = mediaItem.image)
        pendingImageUpload = userRepository.uploadProfileImage(mediaItem.image)
        subscribeToUploadProfilePicture()
        view?.showUserImage(mediaItem.image, editedUser.name)
    }

    /**
     * The onError lambda discards the throwable, so every failure is reported to the view the same
     * way.
     */
    private fun subscribeToDeleteProfilePicture() {
        deletePictureDisposable?.subscribeBy(onComplete = this::onDeleteProfilePictureFinished,
            onError = { onDeleteProfilePictureFailed() })?.addTo(
            disposables)
    }

    private fun subscribeToSaveUser() {
        saveUserDisposable?.subscribeBy(onComplete = this::onSaveUserFinished,
            onError = { onSaveUserFailed() })?.addTo(
            disposables)
    }

    private fun subscribeToUploadProfilePicture() {
        // Loading is shown only when an upload is pending, which also covers a view registered
        // while an upload is still running.
        pendingImageUpload?.let {
            view?.showLoading(true)
            it.subscribeBy(onSuccess = this::onUploadProfilePictureFinished,
                onError = { onUploadProfilePictureFailed() })
                .addTo(disposables)
        }
    }

    /**
     * A fresh view model is built from the given user every time the form is redrawn.
     */
    private fun createEditProfileViewModel(user: PrivateUser): EditProfileViewModel {
        return EditProfileViewModel(resourceProvider, user)
    }

}
