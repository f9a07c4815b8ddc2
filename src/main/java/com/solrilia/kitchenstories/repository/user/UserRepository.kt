/*
 * Keeps the signed-in user's session and profile, backed by the Ultron API, local preferences and
 * the Facebook and Google login flows. The jwtToken property drives the session: its setter
 * persists or clears the token, refreshes the decoded userId and the tracking user id, and an
 * empty value signs the user out through refreshUser. Profile data lives in loggedInUser, which
 * setLoggedInUser mirrors into preferences as JSON and getCurrentUser lazily reads back. Profile
 * edits update that cache optimistically, then start a cached Rx request, subscribe internally to
 * roll back on failure, and return the same stream to the caller. Every login path ends in
 * handleRegistrationResult, which stores the token, loads the profile and maps failures to
 * RegistrationError.
 */
package com.solrilia.kitchenstories.repository.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.solrilia.kitchenstories.common.Constants
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.common.model.LoginProvider
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSourceApi
import com.solrilia.kitchenstories.repository.common.api.JsonSerializerApi
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt
import com.solrilia.kitchenstories.repository.common.model.user.ExternalProviderToken
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationCanceled
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationError
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationResult
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationSuccessful
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper
import com.solrilia.kitchenstories.repository.common.util.JwtDecoderApi
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper
import com.solrilia.kitchenstories.repofoo.R
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.ultron.Ultron
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithFacebook
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithGoogle
import com.solrilia.kitchenstories.ultron.model.auth.AuthenticationWithMail
import com.solrilia.kitchenstories.ultron.model.base.UltronDataOrError
import com.solrilia.kitchenstories.ultron.model.base.UltronError
import com.solrilia.kitchenstories.ultron.model.base.hasErrors
import com.solrilia.kitchenstories.ultron.model.user.UltronPrivateUser
import com.solrilia.kitchenstories.ultron.model.user.UltronSignUpData
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdateNewsletterOptIn
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdatePassword
import com.solrilia.kitchenstories.ultron.model.user.UltronUpdateUser
import com.solrilia.kitchenstories.ultron.model.user.UltronUserToken
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProviderApi
import com.solrilia.kitchenstories.ultron.util.UltronErrorException
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt.handleLoggingWithException
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.rx2.rxSingle

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.UUID

class UserRepository(
    @ApplicationContext private val context: Context,
    private val preferences: KitchenPreferencesApi,
    private val jsonSerializer: JsonSerializerApi,
    private val googleLoginRepository: GoogleLoginRepositoryApi,
    private val installationDataRepository: InstallationDataRepositoryApi,
    private val fileSystemDataSource: FileSystemDataSourceApi,
    private val multipartBodyProvider: MultipartBodyProviderApi,
    private val ultron: Ultron,
    private val tracking: TrackingApi,
    private val jwtDecoder: JwtDecoderApi,
    private val dispatcherProvider: DispatcherProvider,
    ) : UserRepositoryApi {
    /**
     * Collects the internal subscriptions whose callbacks commit or roll back local user state
     * after a request finishes.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Created anew on each Facebook login attempt so that onActivityResult can forward results to
     * it; it stays null until the first attempt.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * In-memory profile; null means either signed out or not yet read from preferences, and
     * getCurrentUser tells these apart with isLoggedIn.
     */
    private var loggedInUser: PrivateUser? = null

    init {
        // Registers a callback with preferences under this key; every token it delivers goes
        // through the jwtToken setter below.
        preferences.observeJwtUserToken("UserRepository_JwtToken") { jwtToken = it }
    }

    /**
     * An empty token logs the user out, any other token is persisted and reported to tracking.
     */
    var jwtToken: String = preferences.getToken()
        set(value) {
            // Equal values return early, so a token delivered again by the preferences observer is
            // not stored again and does not sign out twice.
            if (field == value) {
                return
            }
            field = value
            // userId is derived from every new token, the empty one included, before the branches
            // below use it.
            userId = jwtDecoder.extractUserId(value)
            if (value.isEmpty()) {
                preferences.clearToken()
                // refreshUser assigns an empty token again; the equality check above turns that
                // nested assignment into a no-op.
                refreshUser()
                tracking.setUserId(null)
            } else {
                preferences.setToken(value)
                tracking.setUserId(userId)
            }
        }

    /**
     * Decoded once from the token loaded at construction; after that only the jwtToken setter
     * changes it.
     */
    private var userId: String? = jwtDecoder.extractUserId(jwtToken)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
    ) {
        // Facebook receives the result only after a login attempt has created callbackManager;
        // Google always receives it.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        googleLoginRepository.onActivityResult(requestCode, resultCode, data)
    }

    override fun logout() {
        // With a session, re-sends the user id to tracking and reloads the profile from the
        // server; without one, clears the tracking id. No token or cached data is cleared here.
        if (isLoggedIn()) {
            tracking.setUserId(userId)
            loadUserData()
        } else {
            tracking.setUserId(null)
        }
    }

    /**
     * Deletes the current account on the server. On success it shows a toast and signs out through
     * refreshUser; on failure it logs and shows an error toast. This subscription is not added to
     * disposables.
     */
    override fun onLoginSuccess() {
        val deleteUserAccountError: (Throwable) -> Unit = {
            handleLoggingWithException(it, "could not delete account")
            Toast.makeText(context, context.getString(R.string.e), Toast.LENGTH_LONG).show()
        }

        val deleteUserAccountSuccess: () -> Unit = {
            Toast.makeText(context, context.getString(R.string.b), Toast.LENGTH_LONG).show()
            refreshUser()
        }

        ultron.deleteCurrentUser()
            .applySchedulers()
            .subscribeBy(onError = deleteUserAccountError, onComplete = deleteUserAccountSuccess)
    }

    /**
     * Signs out everywhere: the empty token clears the stored token and tracking id, the accepted
     * terms version is reset, Google and Facebook sessions end, installation data is updated and
     * the cached profile is cleared.
     */
    override fun refreshUser() {
        jwtToken = ""
        preferences.acceptedTermsOfServiceVersion = null

        googleLoginRepository.signOut(context)
        LoginManager.getInstance().logOut()

        installationDataRepository.updateInstallation()
        setLoggedInUser(null)
    }

    /**
     * Removes the profile picture: the cached user loses its image at once, then an empty
     * text/plain body is uploaded as the profile image. cache() makes the rollback subscription
     * and the caller share a single upload.
     */
    override fun requestPasswordReset(): Completable {
        val user = getCurrentUser()
        if (user != null) {
            setLoggedInUser(user.copy(userImage = null))
        }
        val profileUpdate = ultron.uploadProfileImage("".toRequestBody("text/plain".toMediaType())).applySchedulers()
            .let { UltronErrorHelperKt.flattenWithErrorLogging(it, "delete profile picture failed") }

        val result = profileUpdate.ignoreElement().cache()

        // restore the previous user if the picture could not be deleted
        disposables.add(
            result.subscribe({}, {
                if (user != null) {
                    setLoggedInUser(user)
                }
            })
        )

        return result
    }

    /**
     * Persisted JSON is read only while logged in and nothing is cached; if preferences return
     * null, the field stays null and the next call reads again.
     */
    override fun getCurrentUser(): PrivateUser? {
        if (loggedInUser == null && isLoggedIn()) {
            val privateUserJson = preferences.getLoggedInUserJson()
            loggedInUser =
                privateUserJson?.let { jsonSerializer.deserialize(it, PrivateUser::class.java) }
        }

        return loggedInUser
    }

    /**
     * The new data is cached only if a user was already cached, and on failure the old user is put
     * back. cache() lets the rollback subscription and the returned Completable share one network
     * call.
     */
    override fun updateUser(newUserData: PrivateUser): Completable {
        val oldUser = getCurrentUser()
        if (oldUser != null) {
            setLoggedInUser(newUserData)
        }

        val result =
            ultron.updateUser(UserMapper.toUltronUpdateUser(newUserData)).let { UltronErrorHelperKt.flattenWithErrorLogging(it, "could not update user profile") }
                .applySchedulers()
                .cache()

        disposables.add(
            result.subscribe({}) {
                if (oldUser != null) {
                    setLoggedInUser(oldUser)
                }
            }
        )
        return result.ignoreElement()
    }

    /**
     * Google sign-in emits a RegistrationResult; only an ExternalProviderToken goes on to the
     * Ultron request.
     */
    override fun loginWithGoogle(activity: FragmentActivity): Single<RegistrationResult> =
        getGoogleToken(activity).authenticateWithProvider(LoginProvider.GOOGLE)

    override fun isLoggedIn(): Boolean = !FieldHelper.isEmpty(jwtToken)

    /**
     * A response carrying errors is turned into an UltronErrorException, so the Completable fails;
     * every error is logged on the way.
     */
    override fun resetPassword(newPassword: String): Completable =
        ultron.updatePassword(UltronUpdatePassword(newPassword))
            .flatMap { result -> if (result.hasErrors()) Single.error(UltronErrorException(result)) else Single.just(result) }
            .doOnError { error -> handleLoggingWithException(error, "could not update user profile") }
            .applySchedulers().ignoreElement()

    /**
     * The update is subscribed internally and failures are only logged, so callers get no outcome.
     */
    override fun setMarketingOptIn(optIn: Boolean) {
        val data = UltronUpdateNewsletterOptIn(optIn)
        val result =
            ultron.updateNewsletterOptIn(data).applySchedulers().flatMap { response -> response.toNewsletterResult() }

        disposables.add(
            result.subscribe({}, { handleLoggingWithException(it, "update newsletter opt in failed") })
        )
    }

    /**
     * The installation id is sent with the credentials; handleRegistrationResult stores the token
     * and loads the profile before emitting.
     */
    override fun loginWithEmail(email: String, password: String): Single<RegistrationResult> {
        val result = ultron.authenticateWithCredentials(
            AuthenticationWithMail(
                email,
                password,
                preferences.installationId
            )
        ).handleRegistrationResult()
        return result.applySchedulers()
    }

    override fun registerWithEmail(
        email: String,
        password: String,
        nickname: String,
    ): Single<RegistrationResult> {
        val installationId = preferences.installationId

        // The mapped response is flagged as new so toUserTokenSingle records the accepted terms
        // version and reports RegistrationSuccessful(true).
        val result = ultron.signUp(
            UltronSignUpData(
                username = nickname,
                email = email,
                password = password,
                installation_id = installationId,
            )
        )
            .map { response -> response.markAsNewUser() }
        val signUpRequest =
            result.handleRegistrationResult()
        return signUpRequest.applySchedulers()
    }

    override fun loginWithFacebook(activity: FragmentActivity): Single<RegistrationResult> =
        getFacebookToken(activity).authenticateWithProvider(LoginProvider.FACEBOOK)

    /**
     * Sends the address to Ultron's password reset endpoint, wrapped in an UltronUpdateUser.
     */
    override fun requestEmailVerification(email: String): Completable =
        ultron.requestPasswordReset(UltronUpdateUser(email = email))
            .applySchedulers()

    /**
     * True only when the argument equals the id decoded from the token; two nulls also count as
     * equal.
     */
    override fun isEmailRegistered(emailAddress: String?): Boolean {
        return emailAddress == userId
    }

    override fun uploadProfileImage(image: Image): Single<Image> {
        // Throws IllegalArgumentException for images that are not purely local files, before any
        // state changes.
        require(image.isLocalFileOnly()) { "Can not upload non-local Image as profile picture" }

        val imagePath = image.filePath!!
        val user = getCurrentUser()
        if (user != null) {
            // Optimistically shows the local image on the cached user until the server answers.
            setLoggedInUser(user.copy(userImage = image))
        }

        try {
            val bitmapLoader = fileSystemDataSource.createBitmapLoader(imagePath)
            // Decoding runs on the default dispatcher and is bounded to 1000 by 1000; a null
            // bitmap throws inside the block and fails the Single.
            val imageBody = rxSingle(dispatcherProvider.defaultDispatcher) {
                bitmapLoader.loadBitmap(maxWidth = 1000, maxHeight = 1000)!!
            }.map(::createImageBody)
            // Uploads, flattens Ultron errors, rejects responses without an image, then maps the
            // server image; cache() shares one upload between the internal subscriber and the
            // caller.
            val profileUpdate = imageBody.flatMap(ultron::updateProfile)
                .applySchedulers()
                .let { UltronErrorHelperKt.flattenWithErrorLogging(it, "could not upload profile picture") }
                .flatMap { it.ensureUserImage() }
                .map { it.mapUserImage() }
                .cache()

            disposables.add(
                profileUpdate.subscribe({ imageFromServer ->
                    val userWithImage = getCurrentUser()
                    // Re-reads the cache so that changes made during the upload survive and only
                    // the image is replaced.
                    if (userWithImage != null && imageFromServer != null) {
                        setLoggedInUser(userWithImage.copy(userImage = imageFromServer))
                    }
                    tracking.track(TrackEvent.profilePicUploadedNotification())
                    // The local file is deleted in both outcomes, once the upload has finished or
                    // failed.
                    fileSystemDataSource.deleteFile(imagePath)
                }, {
                    if (user != null) {
                        setLoggedInUser(user)
                    }
                    fileSystemDataSource.deleteFile(imagePath)
                })
            )

            return profileUpdate
        } catch (e: OutOfMemoryError) {
            return Single.error(e)
        }
    }

    private fun loadUserData() {
        // The error is ignored; a retry happens only while no profile is cached, at most three
        // times.
        fun isUserDataMissing(@Suppress("UNUSED_PARAMETER") throwable: Throwable): Boolean =
            getCurrentUser() == null

        if (isLoggedIn()) {
            // a logged in user without locally persisted data is retried a few times
            val userData = ultron.getCurrentUser()
                .retry(3, ::isUserDataMissing)
                .map(UserMapper::toPrivateUser)
                .applySchedulers()

            // A loaded profile replaces both the in-memory and persisted user; failures are only
            // logged.
            disposables.add(userData.subscribe({ setLoggedInUser(it) }, { handleLoggingWithException(it, "cannot load user profile") }))
        }
    }

    /**
     * Writes preferences and the in-memory field together so both hold the same user; a null user
     * writes EMPTY_JSON.
     */
    private fun setLoggedInUser(privateUser: PrivateUser?) {
        val userJson = if (privateUser == null) {
            EMPTY_JSON
        } else {
            jsonSerializer.serialize(privateUser)
        }

        preferences.setLoggedInUserJson(userJson)
        loggedInUser = privateUser
    }

    /**
     * Continues a provider login only with the emitted result; see authenticateExternalToken.
     */
    private fun Single<RegistrationResult>.authenticateWithProvider(provider: LoginProvider) =
        flatMap { token -> authenticateExternalToken(provider, token) }

    /**
     * Each subscription creates and registers a new CallbackManager, then starts the login. All
     * three outcomes emit success, so cancellation and failure arrive as RegistrationCanceled or
     * RegistrationError values, never as Single errors.
     */
    private fun getFacebookToken(activity: Activity): Single<RegistrationResult> {
        return Single.create { emitter ->
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        emitter.onSuccess(ExternalProviderToken(loginResult.accessToken.token))
                    }

                    override fun onCancel() {
                        emitter.onSuccess(RegistrationCanceled())
                    }

                    override fun onError(error: FacebookException) {
                        emitter.onSuccess(RegistrationError(ultronError = null, messageId = R.string.c))
                    }
                })
            LoginManager.getInstance().logInWithReadPermissions(activity, Constants.FACEBOOK_PERMISSIONS)
        }
    }

    /**
     * Both callbacks emit success, so a Google failure arrives as a RegistrationError value
     * instead of a Single error.
     */
    private fun getGoogleToken(activity: FragmentActivity): Single<RegistrationResult> = Single.create { emitter ->
        googleLoginRepository.signIn(activity, object : GoogleLoginRepository.GoogleLoginCallback {
            override fun onSignInSuccess(googleUserToken: String) {
                emitter.onSuccess(ExternalProviderToken(googleUserToken))
            }

            override fun onSignInFailure() {
                emitter.onSuccess(RegistrationError(ultronError = null, messageId = R.string.d))
            }
        })
    }

    private fun authenticateExternalToken(provider: LoginProvider, result: RegistrationResult): Single<RegistrationResult> =
        if (result is ExternalProviderToken) {
            // FACEBOOK uses the Facebook endpoint; any other provider is sent to the Google
            // endpoint.
            val ultronRequest = if (provider == LoginProvider.FACEBOOK) {
                ultron.authenticateWithFacebook(
                    AuthenticationWithFacebook(result.token, preferences.installationId)
                )
            } else {
                ultron.authenticateWithGoogle(
                    AuthenticationWithGoogle(result.token, preferences.installationId)
                )
            }

            ultronRequest.handleRegistrationResult()
                .applySchedulers()
        } else {
            // Cancellations and errors from the provider step pass through unchanged.
            Single.just(result)
        }

    /**
     * Every failure, server errors included, becomes a RegistrationError carrying the first server
     * message (only for UltronErrorException) and a string resource chosen by UltronErrorHelper.
     */
    private fun Single<UltronDataOrError<UltronUserToken>>.handleRegistrationResult(): Single<RegistrationResult> =
        flatMap<RegistrationResult> { it.toUserTokenSingle() }
            .onErrorReturn {
                val message = (it as? UltronErrorException)?.firstErrorMessage
                val errorId = UltronErrorHelper.getErrorStringRes(it)
                RegistrationError(message, errorId)
            }

    /**
     * A server error becomes UltronErrorException; when there is neither error nor data, the
     * function returns null.
     */
    private fun UltronDataOrError<UltronUserToken>.toUserTokenSingle(): Single<RegistrationResult>? {
        if (error != null) {
            return Single.error(UltronErrorException(error!!))
        }

        val userToken = data ?: return null

        // The token is stored before the profile request so that it runs under the new session; if
        // the request fails, the token is cleared again, which signs out through the setter.
        jwtToken = userToken.userToken
        return ultron.getCurrentUser()
            .map(UserMapper::toPrivateUser)
            .doOnError { jwtToken = "" }
            .doOnSuccess { user ->
                // new users accept the current terms of service version on sign up
                if (userToken.isNew) preferences.acceptedTermsOfServiceVersion = 1
                setLoggedInUser(user)
            }
            .map<RegistrationResult> { RegistrationSuccessful(userToken.isNew) }
    }

    /**
     * A response with errors becomes UltronErrorException; otherwise its data is emitted and
     * asserted non-null.
     */
    private fun <T> UltronDataOrError<T>.toNewsletterResult(): Single<T> = if (error.hasErrors()) {
        Single.error(UltronErrorException(error!!))
    } else {
        Single.just(data!!)
    }

    /**
     * Sets isNew to true when data exists; when data is null the copy keeps null.
     */
    private fun UltronDataOrError<UltronUserToken>.markAsNewUser() =
        copy(data = data?.copy(isNew = true) ?: data)

    /**
     * A random UUID plus .jpg gives each upload a distinct file name; the bytes come from
     * fileSystemDataSource's bitmap conversion.
     */
    private fun createImageBody(bitmap: Bitmap): MultipartBody.Part {
        val fileName = "${UUID.randomUUID()}$JPEG_EXTENSION"

        return multipartBodyProvider.createPartFromBytes(
            IMAGE_BODY_PART_NAME,
            fileName,
            fileSystemDataSource.bitmapToByteArray(bitmap)
        )
    }

    /**
     * A response without an image becomes an error, which triggers the rollback in
     * uploadProfileImage and lets the !! in mapUserImage hold.
     */
    private fun UltronPrivateUser.ensureUserImage(): Single<UltronPrivateUser> =
        if (userImage == null) {
            Single.error(UltronErrorException(UltronError(listOf("image_upload_error"))))
        } else {
            Single.just(this)
        }

    private fun UltronPrivateUser.mapUserImage() = ImageMapperKt.mapUltronImage(userImage!!)

    companion object {
        // Persisted in place of a user when the profile is cleared.
        private const val EMPTY_JSON = ""

        // Multipart field name under which the profile image is sent.
        private const val IMAGE_BODY_PART_NAME = "images"
        private const val JPEG_EXTENSION = ".jpg"
    }
}
