/*
 * Manages the signed-in user. E-mail, Facebook, Google and stored Parse-session sign-ins all go
 * through UltronService, and their outcome comes back as AuthEvents on the EventBus this object
 * registers with. The JWT token kept in KitchenPreferences decides whether the user counts as
 * logged in. Profile state reaches the UI through one BehaviorSubject of UserUiModel; updates,
 * picture uploads and picture deletes change it before the Ultron call and restore it on failure.
 * Follow state and paged follower lists come from the optional ParseService, are cached in memory,
 * and are posted to the older screens on the de.greenrobot bus.
 */
package com.solrilia.kitchenstories.service.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentActivity

import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.Constants
import com.solrilia.kitchenstories.base.event.AuthEvent
import com.solrilia.kitchenstories.base.event.ForceLogoutEvent
import com.solrilia.kitchenstories.base.event.MessageEvent
import com.solrilia.kitchenstories.base.event.NewsletterOptInEvent
import com.solrilia.kitchenstories.base.event.TrackEvent
import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModel
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelError
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoading
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelLoggedOut
import com.solrilia.kitchenstories.base.model.ui.user.UserUiModelSuccess
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.base.util.FileUploadHelper
import com.solrilia.kitchenstories.base.util.JwtHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.base.util.ParseLegacyHelper
import com.solrilia.kitchenstories.base.util.UltronErrorHelper
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer
import com.solrilia.kitchenstories.service.api.GoogleLoginService
import com.solrilia.kitchenstories.service.api.InstallationDataService
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.service.api.UserContentService
import com.solrilia.kitchenstories.service.api.UserService
import com.solrilia.kitchenstories.service.network.ParseService
import com.solrilia.kitchenstories.event.UserFollowerLoadedEvent
import com.solrilia.kitchenstories.model.parse.KSUser
import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper
import com.solrilia.kitchenstories.ui.util.image.ImageHelper
import com.solrilia.kitchenstories.ui.util.image.ImageInfo
import com.solrilia.kitchenstories.ui.util.image.ImageScalingHelper
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.UltronErrorException
import com.solrilia.kitchenstories.ultron.model.upload.AuthenticationData
import com.solrilia.kitchenstories.ultron.model.upload.NewsletterOptInData
import com.solrilia.kitchenstories.ultron.model.upload.UserUploadData
import com.solrilia.kitchenstories.ultron.model.user.User
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdatePassword
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.parse.ParseUser
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * When parseService is null, following checks answer false, follow and unfollow only change the
 * in-memory set, and every follower or following page load ends in a failed event.
 */
class UserServiceImpl(private val appContext: Context,
                      private val preferences: KitchenPreferences,
                      private val eventBus: EventBus,
                      private val googleLoginService: GoogleLoginService,
                      private val ultronService: UltronService,
                      private val userContentService: UserContentService,
                      private val installationDataService: InstallationDataService,
                      private val ultron: Ultron,
                      /** The oldest screens' Parse data (follow lists); only their Dagger 1 graph hands it in. */
                      private val parseService: ParseService? = null) : UserService {

    /**
     * Set by each social or e-mail sign-in before the request; onAuthEvent reads it only to pick
     * the Google or Facebook tracking event, so EMAIL and UNKNOWN track nothing.
     */
    private var loginType: LoginType
    private var facebookCallback: CallbackManager? = null

    /**
     * Cached id taken from the JWT; onAuthEvent clears it so the next read decodes the new token.
     */
    private var _userId: String? = null

    /**
     * BehaviorSubject, so each new subscriber gets the latest model at once; its value also acts
     * as the loading guard in loadUserData.
     */
    private val _userData: BehaviorSubject<UserUiModel>

    /**
     * Raised by each sign-in, registration and reset request, and lowered by the sign-in callbacks
     * and by onAuthEvent.
     */
    private var isUserServiceBusy = false

    init {
        // Registering here lets the @Subscribe methods below receive AuthEvent, ForceLogoutEvent
        // and NewsletterOptInEvent from the first moment.
        eventBus.register(this)
        loginType = LoginType.UNKNOWN
        _userData = BehaviorSubject.create()
    }

    /**
     * When no token is stored, it pushes a logged-out model on every call, so subscribers see that
     * state even if the subject still holds an older success value.
     */
    override fun getUserData(): BehaviorSubject<UserUiModel> {
        if (!isLoggedIn) {
            _userData.onNext(UserUiModelLoggedOut())
        }
        return _userData
    }

    override fun isUserServiceBusy() = isUserServiceBusy

    fun setUserServiceBusy(isUserServiceBusy: Boolean) {
        this.isUserServiceBusy = isUserServiceBusy
    }

    /**
     * Only the presence of a stored JWT counts; the token's contents and expiry are not checked
     * here.
     */
    override val isLoggedIn: Boolean
        get() = !FieldHelper.isEmpty(preferences.getJwtUserToken())

    override val userId: String?
        get() {
            // The id is decoded at most once per token. For example, the first read after sign-in
            // decodes the token, and later reads return the cached value until an AuthEvent clears
            // it.
            if (isLoggedIn && FieldHelper.isEmpty(_userId)) {
                _userId = JwtHelper.getUserIdFromToken(preferences.getJwtUserToken())
            }
            return _userId
        }

    override fun isCurrentUser(userId: String?) = FieldHelper.equals(userId, this.userId)

    /**
     * The callback manager is created fresh for each attempt and kept so onActivityResult can pass
     * the Facebook result back to it. Success does not lower the busy flag; that waits for the
     * AuthEvent from the token exchange.
     */
    override fun logInOrSignUpWithFacebook(activity: Activity) {
        loginType = LoginType.FACEBOOK
        setUserServiceBusy(true)
        facebookCallback = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(facebookCallback,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // The Facebook access token is exchanged with Ultron, tagged with the
                        // installation id; the result arrives later as an AuthEvent.
                        sendFacebookTokenForLogin(loginResult.getAccessToken().getToken())
                    }

                    override fun onCancel() {
                        setUserServiceBusy(false)
                        eventBus.post(AuthEvent.canceled())
                    }

                    override fun onError(error: FacebookException) {
                        setUserServiceBusy(false)
                        eventBus.post(AuthEvent.failed(error,
                                R.string.error_facebookloginform_login_failed, null))
                    }
                })
        LoginManager.getInstance().logInWithReadPermissions(activity, Constants.FACEBOOK_PERMISSIONS)
    }

    override fun logInOrSignUpWithGoogle(activity: FragmentActivity) {
        loginType = LoginType.GOOGLE
        setUserServiceBusy(true)
        // As with Facebook, success hands the Google access token on for the Ultron exchange, and
        // only the error path lowers the busy flag and posts a failure.
        googleLoginService.signIn(activity, object : GoogleLoginServiceImpl.GoogleLoginCallback {
            override fun onGoogleSignInSuccess(accessToken: String) {
                sendGoogleTokenForLogin(accessToken)
            }

            override fun onGoogleSignInError() {
                setUserServiceBusy(false)
                eventBus.post(AuthEvent.failed(null,
                        R.string.error_googleloginform_login_failed, null))
            }
        })
    }

    private fun sendGoogleTokenForLogin(googleToken: String) {
        ultronService.authenticateUser(
                AuthenticationData.authenticateViaGoogle(googleToken, preferences.installationId))
    }

    private fun sendFacebookTokenForLogin(facebookToken: String) {
        ultronService.authenticateUser(
                AuthenticationData.authenticateViaFacebook(facebookToken, preferences.installationId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // The Facebook callback exists only after a Facebook sign-in has been started. The Google
        // service gets every result.
        if (facebookCallback != null) {
            facebookCallback?.onActivityResult(requestCode, resultCode, data)
        }
        googleLoginService.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * parseLogin is stored before the request so that onAuthEvent, on success, can sign the same
     * credentials into Parse.
     */
    override fun registerViaEmail(email: String, password: String, nickname: String) {
        loginType = LoginType.EMAIL
        setUserServiceBusy(true)
        parseLogin = email to password
        ultronService.registerWithEmail(
                UserUploadData(nickname, email, password, preferences.installationId))
    }

    override fun loginViaEmail(email: String, password: String) {
        loginType = LoginType.EMAIL
        setUserServiceBusy(true)
        parseLogin = email to password
        ultronService.authenticateUser(
                AuthenticationData.authenticateViaMail(email, password, preferences.installationId))
    }

    override fun resetPassword(email: String) {
        setUserServiceBusy(true)
        ultronService.forgotPassword(UserUploadData(null, email))
    }

    /**
     * Full sign-out: clears the social sessions and the token, refreshes the installation data,
     * drops the stored and current Parse sessions, then publishes the logged-out model.
     */
    override fun logOut() {
        simpleLogOut()
        installationDataService.updateInstallation()
        ParseLegacyHelper.removeParseSession()
        ParseUser.logOut()
        _userData.onNext(UserUiModelLoggedOut())
    }

    /**
     * Shared with the forced logout, which therefore leaves the installation data, the Parse
     * session and the user-data subject unchanged.
     */
    private fun simpleLogOut() {
        googleLoginService.signOut(appContext)
        LoginManager.getInstance().logOut()
        preferences.removeJwtUserToken()
        eventBus.post(AuthEvent.logout())
    }

    /** The e-mail sign-in (or sign-up) under way: once it succeeds, the same account signs into Parse, where the oldest screens find their user. */
    private var parseLogin: Pair<String, String>? = null

    @Subscribe
    fun onAuthEvent(event: AuthEvent) {
        // Each AuthEvent clears the cached user id and the following set, so both are rebuilt for
        // whichever account is now current.
        _userId = null
        followingIds = null
        // The pending credentials are taken and cleared on every event, so a failure or cancel
        // also drops them and they are used by at most one success.
        val login = parseLogin.also { parseLogin = null }
        when (event.mState) {
            // logged in: store the token and track the login
            2 -> {
                setUserServiceBusy(false)
                // The new token is stored before likes are loaded and before the Parse sign-in, so
                // those calls already see the user as logged in.
                preferences.setToken(event.mUserToken)
                if (loginType === LoginType.GOOGLE) {
                    TrackEvent.event(
                            if (event.mIsNewUser)
                                "BUTTON_SIGNUP_GOOGLE_SUCCESSFUL"
                            else
                                "BUTTON_LOGIN_GOOGLE_SUCCESSFUL").post()
                } else if (loginType === LoginType.FACEBOOK) {
                    TrackEvent.event(
                            if (event.mIsNewUser)
                                "BUTTON_SIGNUP_FACEBOOK"
                            else
                                "BUTTON_LOGIN_FACEBOOK").post()
                }
                userContentService.loadLikeIds()
                // Present only after an e-mail sign-in or registration; Facebook and Google
                // sign-ins leave Parse untouched.
                if (login != null) ParseUser.logInInBackground(login.first, login.second)
            }
            3, 6 -> setUserServiceBusy(false)
            4 -> setUserServiceBusy(false)
            5 -> userContentService.logoutUser()
        }
    }

    @Subscribe
    fun onForceLogoutEvent(event: ForceLogoutEvent) {
        simpleLogOut()
    }

    override fun handleAppStart() {
        // A stored token means the session carries on, so only the tracking event and the like ids
        // are needed.
        if (isLoggedIn) {
            TrackEvent.event("NOTIFICATION_USER_LOGGED_IN").post()
            userContentService.loadLikeIds()
        } else {
            // log in with a stored legacy Parse session, if there is one
            val tempSession = ParseLegacyHelper.readParseSessionToken()
            // A legacy Parse session token is exchanged for a JWT. It is removed as soon as the
            // request is sent, whatever the outcome, so the exchange is tried at most once.
            if (!FieldHelper.isEmpty(tempSession)) {
                ultronService.authenticateUser(
                        AuthenticationData.authenticateViaParseSession(tempSession, preferences.installationId))
                ParseLegacyHelper.removeParseSession()
            }
        }
    }

    override fun loadUserData() {
        // Loads only when logged in, not already loading, and not already holding a success. An
        // error or logged-out value therefore lets a later call try again.
        val currentUserData = _userData.value
        if (isLoggedIn && !isLoadingUserData && currentUserData !is UserUiModelSuccess) {
            // Publishing Loading first makes isLoadingUserData true, which blocks repeat calls
            // until the result arrives.
            _userData.onNext(UserUiModelLoading())
            ultron.loadUserData()
                    .compose(AsyncTransformer<User>())
                    .doOnError { e -> UltronServiceImpl.handleLoggingWithException(e, "cannot load user profile") }
                    .map<UserUiModel> { (id, username, email, userImage) ->
                        val profileImage = if (userImage == null) null else ImageUiModel(userImage)
                        UserUiModelSuccess(id, username, email, profileImage)
                    }.onErrorReturn { error ->
                        val errorEvent = UltronErrorHelper.getOrCreateErrorEventFromThrowable(error)
                        UserUiModelError(errorEvent)
                    }.subscribe { _userData.onNext(it) }
        }
    }

    val isLoadingUserData: Boolean
        get() = _userData.value is UserUiModelLoading

    /**
     * Before the request, the username and email in the UI are replaced by the non-null fields of
     * data. For example, an update with only a new username keeps the old email.
     */
    override fun updateUser(data: UserUploadData, messageId: Int): Completable {
        val previousUserData = _userData.value
        if (previousUserData is UserUiModelSuccess) {
            _userData.onNext(
                    previousUserData.copy(
                            username = data.username ?: previousUserData.username,
                            email = data.email ?: previousUserData.email))
        }
        // A User whose result reports errors is turned into an UltronErrorException, so error
        // responses follow the same rollback path as network failures.
        val updateUserSingle = ultron.updateUser(data)
                .compose(AsyncTransformer<User>())
                .flatMap { result ->
                    if (UltronServiceImpl.hasErrors(result)) {
                        Single.error<User>(UltronErrorException(result))
                    } else {
                        Single.just(result)
                    }
                }
                .doOnError { e -> UltronServiceImpl.handleLoggingWithException(e, "could not update user profile") }
                .cache()
        // Subscribing here starts the request at once. On error the earlier model is restored; on
        // success the caller's messageId is posted.
        updateUserSingle.subscribeBy(
                onError = {
                    if (previousUserData != null) {
                        _userData.onNext(previousUserData)
                    }
                    eventBus.post(MessageEvent(R.string.error_message_name_is_empty))
                },
                onSuccess = {
                    eventBus.post(MessageEvent(messageId))
                }
        )
        return updateUserSingle.toCompletable()
    }

    override fun uploadProfilePicture(): Completable {
        // image info of the profile picture taken with the camera
        val imageInfo = ImageInfo(10)
        val previousUserData = _userData.value
        // The local camera file is shown at once as the new profile picture, while the upload is
        // still in progress.
        if (previousUserData is UserUiModelSuccess) {
            _userData.onNext(
                    previousUserData.copy(
                            userImage = ImageUiModel(ImageFileHelper.getStdCameraFilePath(imageInfo), ImageFileHelper.getStdCameraImageFileName(imageInfo))))
        }
        val scaledImage = ImageScalingHelper.getScaledAndCroppedBitmap(appContext, ImageInfo(10))
        // A random UUID file name is used for each upload, under the multipart part name images.
        val multipartBody = FileUploadHelper.getMultipartBodyForImageUpload("images", UUID.randomUUID().toString() + ".jpg", scaledImage)
        val uploadPictureSingle = ultron.uploadProfilePicture(multipartBody)
                .compose(AsyncTransformer<User>())
                .flatMap { result ->
                    if (UltronServiceImpl.hasErrors(result)) {
                        Single.error<User>(UltronErrorException(result))
                    } else {
                        Single.just(result)
                    }
                }
                .doOnError { e -> UltronServiceImpl.handleLoggingWithException(e, "could not upload profile picture") }
                .cache()
        // Both outcomes delete the temporary camera file. On success the image URL returned by the
        // server replaces the local preview, but only if the subject still holds a success model.
        uploadPictureSingle.subscribeBy(
                onError = {
                    if (previousUserData != null) {
                        _userData.onNext(previousUserData)
                    }
                    ImageHelper.deleteTemporaryImageFile(appContext, ImageInfo(10))
                    eventBus.post(MessageEvent(R.string.error_message_profile_picture_upload))
                },
                onSuccess = { result ->
                    val currentData = _userData.value
                    val newImage = result.userImage
                    if (currentData is UserUiModelSuccess && newImage != null) {
                        _userData.onNext(
                                currentData.copy(
                                        userImage = ImageUiModel(newImage)))
                    }
                    ImageHelper.deleteTemporaryImageFile(appContext, ImageInfo(10))
                    TrackEvent.event("NOTIFICATION_PROFILE_PIC_UPLOADED").post()
                }
        )
        return uploadPictureSingle.toCompletable()
    }

    /**
     * The picture is removed from the UI first and restored if the request fails; success posts no
     * message.
     */
    override fun deleteProfilePicture(): Completable {
        val previousUserData = _userData.value
        if (previousUserData is UserUiModelSuccess) {
            _userData.onNext(
                    previousUserData.copy(
                            userImage = null))
        }
        val deletePictureCompletable = ultron.deleteProfilePicture("".toRequestBody("text/plain".toMediaType()))
                .compose(AsyncTransformer<User>())
                .flatMap { result ->
                    if (UltronServiceImpl.hasErrors(result)) {
                        Single.error<User>(UltronErrorException(result))
                    } else {
                        Single.just(result)
                    }
                }
                .doOnError { e -> UltronServiceImpl.handleLoggingWithException(e, "delete profile picture failed") }
                .toCompletable()
                .cache()
        deletePictureCompletable.subscribeBy(
                onError = {
                    if (previousUserData != null) {
                        _userData.onNext(previousUserData)
                    }
                    eventBus.post(MessageEvent(R.string.error_message_profile_picture_deletion))
                }
        )
        return deletePictureCompletable
    }

    @Subscribe
    fun onNewsletterOptInEvent(event: NewsletterOptInEvent) {
        // Forwards the subscription choice from a NewsletterOptInEvent to Ultron.
        ultronService.updateNewsletterOptIn(NewsletterOptInData(event.subscribed))
    }

    override fun changePassword(password: String) {
        // Both a failed request and a response reporting errors post the same error message; only
        // an error-free response posts the success message.
        ultron.updatePassword(UltronUpdatePassword(password))
                .compose(AsyncTransformer<UltronError>())
                .subscribeBy(
                        onError = { eventBus.post(MessageEvent(R.string.change_password_error)) },
                        onSuccess = { result ->
                            eventBus.post(MessageEvent(if (result.hasErrors()) R.string.change_password_error else R.string.message_password_change_successfull))
                        })
    }

    override fun mergeUserWithFacebook(activity: Activity) {
        // Without a user from getUser(), a failed event is posted on the older screens' bus, using
        // their own AuthEvent class rather than the one imported here.
        val user = getUser() ?: return screensBus().post(com.solrilia.kitchenstories.event.AuthEvent.failed(null, R.string.error_facebookloginform_login_failed, null))
        // The Parse user is linked to Facebook in the background. A faulted task posts a failure;
        // otherwise facebookMerged receives true unless the task was cancelled.
        com.parse.ParseFacebookUtils.linkWithReadPermissionsInBackground(user, activity, Constants.FACEBOOK_PERMISSIONS).continueWith { task ->
            screensBus().post(if (task.isFaulted) com.solrilia.kitchenstories.event.AuthEvent.failed(task.error, R.string.error_facebookloginform_login_failed, null)
                    else com.solrilia.kitchenstories.event.AuthEvent.facebookMerged(!task.isCancelled))
        }
    }

    /** Ids of the users the Parse user follows: loaded once in the background, then kept by each follow and unfollow. */
    private var followingIds: MutableSet<String>? = null
    private var followingIdsLoading = false

    /**
     * The first call starts a background load and answers false until it finishes. The loading
     * flag stops repeat calls from starting a second load.
     */
    override fun isFollowingUser(userId: String): Boolean {
        val user = getUser()
        if (followingIds == null && !followingIdsLoading && user != null && parseService != null) {
            followingIdsLoading = true
            // The callable never returns null, because null from ParseService becomes an empty
            // set, and RxJava 2 Singles cannot emit null.
            Single.fromCallable { parseService.updateCachedFollowingUsers(user) ?: emptySet<String>() }
                    .compose(AsyncTransformer<Set<String>>())
                    .doFinally { followingIdsLoading = false }
                    .subscribeBy(onError = {}, onSuccess = { ids -> followingIds = ids.toMutableSet() })
        }
        return followingIds?.contains(userId) == true
    }

    override fun followOrUnfollowUser(userId: String, openFrom: String) {
        val user = getUser() ?: return
        // With no set yet, an empty set is created and kept, so later follow checks read it.
        val ids = followingIds ?: HashSet<String>().also { followingIds = it }
        // add returns true only when the id was missing, so one call toggles. If abc is absent, it
        // is added and saved as a follow; if present, it is removed and the follow is deleted.
        val follow = ids.add(userId)
        if (follow) parseService?.saveUserFollow(user, userId) else {
            ids.remove(userId)
            parseService?.deleteUserFollow(user, userId)
        }
        TrackEvent.event(if (follow) "BUTTON_FOLLOW_USER" else "BUTTON_UNFOLLOW_USER").addOpenFrom(openFrom).post()
    }

    /** The follow lists loaded so far, by list type (1 followers, 2 following) and user id. */
    private class FollowPages(val users: MutableList<KSUser>, var lastPage: Int, var complete: Boolean)

    /**
     * Keyed by type and user id, for example 1:abc for abc's followers and 2:abc for whom abc
     * follows.
     */
    private val followPages = HashMap<String, FollowPages>()

    /** The oldest screens take their follow lists on their generation's bus, where ParseService posts too. */
    private fun screensBus() = de.greenrobot.event.EventBus.getDefault()

    /**
     * Type 1 selects the follower list in loadFollowPage and the follower cache keys.
     */
    override fun loadFollower(userId: String, pageSize: Int, pageNumber: Int) = loadFollowPage(1, userId, pageSize, pageNumber)

    /**
     * Type 2 selects the following list.
     */
    override fun loadFollowing(userId: String, pageSize: Int, pageNumber: Int) = loadFollowPage(2, userId, pageSize, pageNumber)

    private fun loadFollowPage(type: Int, userId: String, pageSize: Int, pageNumber: Int) {
        val cached = followPages["$type:$userId"]
        /**
         * A page already covered by the cache is answered from memory. With lastPage 2, requests
         * for pages 1 and 2 post a copy of every cached user, and page 3 goes to ParseService.
         */
        if (cached != null && pageNumber <= cached.lastPage) {
            screensBus().post(UserFollowerLoadedEvent(ArrayList(cached.users), userId, type, cached.complete, false))
            return
        }
        // ParseService blocks on its query and answers null when it fails
        Single.fromCallable {
            // listOfNotNull turns a null answer, or a missing ParseService, into an empty list,
            // which onSuccess reports as a failure.
            listOfNotNull(if (type == 1) parseService?.getFollower(userId, pageSize, pageNumber)
                    else parseService?.getFollowing(userId, pageSize, pageNumber))
        }.compose(AsyncTransformer<List<UserFollowerLoadedEvent>>()).subscribeBy(onError = {
            screensBus().post(UserFollowerLoadedEvent.FailedUserFollowerLoadedEvent(userId, type))
        }, onSuccess = { result ->
            val event = result.firstOrNull()
            if (event == null) {
                screensBus().post(UserFollowerLoadedEvent.FailedUserFollowerLoadedEvent(userId, type))
            } else {
                // The cached list grows only when the event asks for appending and a cache exists;
                // otherwise the list starts again from this page's users.
                val pages = if (event.mShouldAppend && cached != null) cached else FollowPages(ArrayList(), 0, false)
                pages.users.addAll(event.mFollower)
                // lastPage records the page just requested, so the cache check above and the
                // PagesCachedCount getters read it.
                pages.lastPage = pageNumber
                pages.complete = event.mIsLoadedCompletely
                followPages["$type:$userId"] = pages
                screensBus().post(event)
            }
        })
    }

    /**
     * Pages of followers held in memory for this user, or 0 when none have been loaded.
     */
    override fun getFollowerPagesCachedCount(userId: String) = followPages["1:$userId"]?.lastPage ?: 0

    override fun getFollowingPagesCachedCount(userId: String) = followPages["2:$userId"]?.lastPage ?: 0

    /**
     * True only once a follower load has marked the list complete; false when nothing is cached.
     */
    override fun isFollowerPageLoadedCompletely(userId: String) = followPages["1:$userId"]?.complete == true

    override fun isFollowingPageLoadedCompletely(userId: String) = followPages["2:$userId"]?.complete == true

    private enum class LoginType {
        EMAIL,
        GOOGLE,
        FACEBOOK,
        UNKNOWN
    }
}
