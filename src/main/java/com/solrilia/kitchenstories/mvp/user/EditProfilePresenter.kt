/*
 * Presenter for the edit-profile screen. It subscribes to the user service's user stream, caches
 * the latest model and turns each state into view calls. Password updates, picture uploads and
 * picture deletions each keep their Completable in a field while running, so
 * restoreSubscribersIfNeeded can subscribe to them again later. Each finish handler clears its
 * field and hides the matching progress indicator. Picture options arrive as event-bus events on
 * the main thread.
 */
package com.solrilia.kitchenstories.mvp.user

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.event.ProfilePictureOptionsEvent
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelError
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoading
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoggedOut
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl
import com.solrilia.kitchenstories.service.api.UserService
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfilePresenter : BasePresenterImpl<EditProfileContract.ViewMethods>(), EditProfileContract.PresenterMethods {

    lateinit var userService: UserService

    /**
     * Latest model from the user stream. It stays null until the first emission, so userHasImage
     * and isLoaded return false before onUpdateDataRequested has delivered data.
     */
    private var userUiModel: UserUiModel? = null
    /**
     * Each field is non-null only while its operation has not yet completed or failed. Null means
     * the resubscribe helpers skip it.
     */
    private var updateUserCompletable: Completable? = null
    private var uploadProfilePictureCompletable: Completable? = null
    private var deleteProfilePictureCompletable: Completable? = null

    override fun onUpdateDataRequested() {
        // The subscription is registered before the load is triggered and is held in mDisposables
        // along with the other subscriptions.
        mDisposables.add(userService.getUserData().subscribe { user -> onUserDataChanged(user) })
        userService.loadUserData()
    }

    override fun retryLoading() {
        userService.loadUserData()
    }

    private fun onUserDataChanged(user: UserUiModel) {
        userUiModel = user
        when (user) {
            is UserUiModelSuccess -> {
                view?.updateUser(user)
                // A successful model whose image is still local also shows the upload progress
                // indicator.
                if (user.userImage?.isLocalImage == true) view?.showImageUploadInProgress()
            }
            is UserUiModelLoading -> {
                view?.showLoadingIndicator()
            }
            is UserUiModelError -> {
                view?.showErrorLoadingUser()
            }
            is UserUiModelLoggedOut -> {
            }
        }
    }

    /**
     * True only for a success model whose image reports isValid. Loading, error, logged-out and
     * unloaded states all give false.
     */
    override fun userHasImage() = userUiModel is UserUiModelSuccess && (userUiModel as UserUiModelSuccess).userImage?.isValid == true

    override fun isLoaded() = userUiModel is UserUiModelSuccess

    override fun uploadProfilePicture() {
        uploadProfilePictureCompletable = userService.uploadProfilePicture()
        subscribeUploadProfilePictureCompletable()
    }

    private fun subscribeUploadProfilePictureCompletable() {
        uploadProfilePictureCompletable?.let {
            // Error and completion end the same way. A failed upload only dismisses the indicator
            // and is not reported to the view.
            mDisposables.add(it.subscribeBy(
                    onError = { onUploadProfilePictureFinished() },
                    onComplete = { onUploadProfilePictureFinished() }))
        }
    }

    private fun onUploadProfilePictureFinished() {
        uploadProfilePictureCompletable = null
        view?.dismissImageUploadInProgress()
    }

    override fun saveUsername(newName: String) {
        val userUiModelSuccess = userUiModel as? UserUiModelSuccess
        // Blank names are ignored. If the cached name is "chef", saving "chef" does nothing and
        // saving "cook" sends an update. With no success model cached, any non-empty name is sent.
        // The returned Completable is not kept, so no progress is shown here.
        if (!FieldHelper.isEmpty(newName) && (userUiModelSuccess == null || !FieldHelper.equals(userUiModelSuccess.username, newName))) {
            val newUser = UserUploadData(newName)
            userService.updateUser(newUser, R.string.username_changed_success)
        }
    }

    override fun savePassword(password: String) {
        val user = UserUploadData(null, null, password)
        updateUserCompletable = userService.updateUser(user, R.string.message_password_change_successfull)
        subscribeUpdateUserCompletable()
        // The indicator is shown after subscribing and is dismissed by onUpdateUserFinished on
        // either outcome.
        view?.showUpdateInProgress()

    }

    private fun subscribeUpdateUserCompletable() {
        updateUserCompletable?.let {
            mDisposables?.add(it.subscribeBy(
                    onError = { onUpdateUserFinished() },
                    onComplete = { onUpdateUserFinished() }))
        }
    }

    private fun onUpdateUserFinished() {
        updateUserCompletable = null
        view?.dismissUpdateInProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfilePictureOptionChosen(event: ProfilePictureOptionsEvent) {
        // 0: choose from files, 1: take a new picture, 2: delete the current picture
        when (event.mType) {
            0 -> view?.chooseImageFromFiles()
            1 -> view?.takeNewPicture()
            // Any other option value is ignored.
            2 -> deleteProfilePicture()
        }
    }

    private fun deleteProfilePicture() {
        view?.showUpdateInProgress()
        deleteProfilePictureCompletable = userService.deleteProfilePicture()
        subscribeDeleteProfilePictureCompletable()
    }

    private fun subscribeDeleteProfilePictureCompletable() {
        deleteProfilePictureCompletable?.let {
            mDisposables?.add(it.subscribeBy(
                    onError = { onDeleteProfilePictureFinished() },
                    onComplete = { onDeleteProfilePictureFinished() }))
        }
    }

    private fun onDeleteProfilePictureFinished() {
        deleteProfilePictureCompletable = null
        view?.dismissUpdateInProgress()
    }

    /**
     * Subscribes again only to operations whose field is still set. Finished operations cleared
     * their field, so they are skipped.
     */
    override fun restoreSubscribersIfNeeded() {
        super.restoreSubscribersIfNeeded()
        subscribeUpdateUserCompletable()
        subscribeDeleteProfilePictureCompletable()
        subscribeUploadProfilePictureCompletable()
    }
}
