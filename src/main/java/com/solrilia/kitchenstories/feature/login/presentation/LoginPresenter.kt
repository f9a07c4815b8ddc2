/*
 * Presenter for a login and registration flow that moves between a root screen, email sign-up,
 * email log-in and password reset, with the active screen kept in currentScreen. Each submit or
 * social button validates input, closes the view, stores the repository request as a cached Single
 * in registrationCall and subscribes to it. onViewRegistered subscribes again, so a newly attached
 * view still gets the result. A successful result is tracked by provider, then either waits for a
 * marketing opt-in (new users) or navigates back through finishWithResult. The current screen is
 * saved and restored as a Parcelable, and onLifecycleResume sends users who are already logged in
 * straight back.
 */
package com.solrilia.kitchenstories.feature.login.presentation

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.solrilia.kitchenstories.base.util.FormInputValidatorApi
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi
import com.solrilia.kitchenstories.common.model.LoginProvider
import com.solrilia.kitchenstories.common.util.FieldHelper
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.login.R
import com.solrilia.kitchenstories.repository.common.api.FeatureToggleRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationError
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationResult
import com.solrilia.kitchenstories.repository.common.model.user.RegistrationSuccessful
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.launch

class LoginPresenter(
    private val userRepository: UserRepositoryApi,
    private val featureToggleRepository: FeatureToggleRepositoryApi,
    private val localizationHelper: LocalizationHelperApi,
    private val formInputValidator: FormInputValidatorApi,
    private val resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    private val buildConfiguration: BuildConfigurationApi,
    override val trackingApi: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {
    /**
     * Shown again with the current screen on every resume.
     */
    var header: RegistrationHeader = RegistrationHeader.HEADER_GENERAL

    /**
     * Screen the user is on now; it picks the submit action and the page-tracking event.
     */
    private var currentScreen: RegistrationScreen = RegistrationScreen.SCREEN_ROOT
    /**
     * Screen that back navigation returns to; setRootScreen keeps it and currentScreen in step.
     */
    private var rootScreen: RegistrationScreen = RegistrationScreen.SCREEN_ROOT
    /**
     * Selects which success event onRegistrationCompleted tracks; the email sign-up and social
     * handlers set it before starting their request.
     */
    private var loginProvider = LoginProvider.EMAIL
    /**
     * Once true, onBackPressed stops moving between screens and returns false.
     */
    private var resultDelivered = false
    /**
     * True while a new user is on the opt-in step, so onLifecycleResume does not close the flow as
     * if the user had logged in earlier.
     */
    private var hasPendingResult = false
    /**
     * Null until the first request starts, and subscribeLoginCall does nothing while it is null.
     */
    private var registrationCall: Single<RegistrationResult>? = null
    /**
     * Must be set before any submit or social login, because the tracking events read it and an
     * unset lateinit throws.
     */
    lateinit var openFrom: TrackPropertyValue

    /**
     * Call before the flow is shown, so back presses return to this screen and not to SCREEN_ROOT.
     */
    fun setRootScreen(screen: RegistrationScreen) {
        rootScreen = screen
        currentScreen = screen
    }

    override fun onLoginPressed() {
        navigator.navigate("settings/main")
    }

    override fun onSignUpClicked() {
        setScreen(RegistrationScreen.SCREEN_MAIL_SIGN_UP)
        viewModelScope.launch { trackingApi.trackEvent(getTrackEvent()) }
    }

    override fun onLogInWithEmailClick() {
        setScreen(RegistrationScreen.SCREEN_LOG_IN)
        viewModelScope.launch { trackingApi.trackEvent(getTrackEvent()) }
    }

    override fun onForgotPasswordClicked() {
        trackingApi.trackEvent(TrackEvent.newsletterCloseButton())
        finishWithResult(true)
    }

    /**
     * Any screen not listed, such as the root, ignores the submit.
     */
    override fun onRegistrationSubmitted(email: String, password: String, nickname: String) {
        when (currentScreen) {
            RegistrationScreen.SCREEN_MAIL_SIGN_UP -> submitSignUp(email, password, nickname)
            RegistrationScreen.SCREEN_LOG_IN -> submitLogIn(email, password)
            RegistrationScreen.SCREEN_PASSWORD_RESET -> resetPassword(email)
            else -> Unit
        }
    }

    private fun submitSignUp(email: String, password: String, nickname: String) {
        // All three validations run before the check, so each field updates its own view state
        // even when an earlier field failed.
        val emailIsValid = validateEmail(email)
        val passwordIsValid = validatePassword(password, true)
        val nicknameIsValid = validateNickname(nickname)
        if (emailIsValid && passwordIsValid && nicknameIsValid) {
            loginProvider = LoginProvider.EMAIL
            view?.close()
            // cache() makes a later subscription replay the stored result instead of sending the
            // registration a second time.
            registrationCall = userRepository.registerWithEmail(email, password, nickname).cache()
            subscribeLoginCall()
        }
        // Tracked on every press, whether or not the input was valid.
        trackingApi.trackEvent(TrackEvent.signupMailButton(openFrom))
    }

    private fun submitLogIn(email: String, password: String) {
        val emailIsValid = validateEmail(email)
        val passwordIsValid = validatePassword(password, false)
        if (emailIsValid && passwordIsValid) {
            view?.close()
            registrationCall = userRepository.loginWithEmail(email, password).cache()
            subscribeLoginCall()
        }
        trackingApi.trackEvent(TrackEvent.loginMailButton(openFrom))
    }

    private fun resetPassword(email: String) {
        if (validateEmail(email)) {
            view?.close()
            // Error and completion share one handler, so the user ends on the log-in screen
            // whichever way the request ends.
            disposables.add(userRepository.requestEmailVerification(email).subscribeBy(
                onError = { onResetPasswordCompleted() },
                onComplete = ::onResetPasswordCompleted
            ))
        }
    }

    override fun onFacebookLoginClicked() {
        // With no view or host activity nothing happens, not even tracking.
        view?.getHostActivity()?.let { activity ->
            loginProvider = LoginProvider.FACEBOOK
            view?.close()
            trackingApi.trackEvent(TrackEvent.signupFacebookButton(openFrom))
            registrationCall = userRepository.loginWithFacebook(activity).cache()
            subscribeLoginCall()
        }
    }

    override fun onGoogleLoginClicked() {
        view?.getHostActivity()?.let { activity ->
            loginProvider = LoginProvider.GOOGLE
            view?.close()
            trackingApi.trackEvent(TrackEvent.signupGoogleButton(openFrom))
            registrationCall = userRepository.loginWithGoogle(activity).cache()
            subscribeLoginCall()
        }
    }

    /**
     * Results that are neither RegistrationError nor RegistrationSuccessful only reach the
     * showLoading call.
     */
    private fun onRegistrationCompleted(result: RegistrationResult) {
        view?.showLoading()
        if (result is RegistrationError) {
            view?.showEmailError(result.ultronError)
            view?.showErrorMessage(result.messageId)
        } else if (result is RegistrationSuccessful) {
            val isNewUser = result.isNewUser
            trackingApi.trackEvent(when (loginProvider) {
                LoginProvider.GOOGLE -> TrackEvent.signupGoogleSuccessfulNotification(isNewUser, openFrom)
                LoginProvider.FACEBOOK -> TrackEvent.signupFacebookSuccessfulNotification(isNewUser, openFrom)
                LoginProvider.EMAIL -> TrackEvent.signupMailSuccessfulNotification(isNewUser, openFrom)
            })
            // new users are asked for marketing opt-in before the result is delivered
            if (isNewUser && localizationHelper.isLanguageSupported()) {
                view?.hideProgress()
                trackingApi.trackEvent(TrackEvent.newsletterOptInPage())
                // The result is delivered later by setLoading once the user answers the opt-in.
                hasPendingResult = true
            } else {
                finishWithResult(isNewUser)
            }
        }
    }

    private fun onResetPasswordCompleted() {
        view?.showLoading()
        setScreen(RegistrationScreen.SCREEN_LOG_IN)
        view?.showErrorMessage(R.string.g)
    }

    /**
     * Ends the opt-in step: records and stores the choice, then finishes as a new user.
     */
    override fun setLoading(isMarketingOptedIn: Boolean) {
        trackingApi.trackEvent(TrackEvent.newsletterButton(isMarketingOptedIn))
        userRepository.setMarketingOptIn(isMarketingOptedIn)
        finishWithResult(true)
    }

    override fun onResetPasswordClick() {
        setScreen(RegistrationScreen.SCREEN_PASSWORD_RESET)
        viewModelScope.launch { trackingApi.trackEvent(getTrackEvent()) }
    }

    /**
     * Example: with rootScreen SCREEN_ROOT and currentScreen SCREEN_LOG_IN, the flow returns to
     * the root and consumes the press (true). On the root screen, or after a result was delivered,
     * it returns false and the caller handles the back press.
     */
    override fun onBackPressed(): Boolean = if (!resultDelivered && currentScreen != rootScreen) {
        setScreen(rootScreen)
        viewModelScope.launch { trackingApi.trackEvent(getTrackEvent()) }
        true
    } else {
        false
    }

    override fun isBackNavigationAllowed(): Boolean = featureToggleRepository.isPollEnabled()

    override fun restoreState(savedState: Parcelable) {
        // Only currentScreen is restored; rootScreen and the pending flags keep their current
        // values.
        if (savedState is LoginPresenterState) {
            currentScreen = savedState.registrationScreen
        }
    }

    override fun saveState(): Parcelable = LoginPresenterState(currentScreen)

    override fun onViewRegistered() {
        super.onViewRegistered()
        // Resubscribes to any request still cached, so its result reaches the view that is
        // attached now.
        subscribeLoginCall()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        userRepository.onActivityResult(requestCode, resultCode, data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // Example: a user who is logged in and not on the opt-in step leaves with a returning-user
        // result; a new user on the opt-in step (hasPendingResult true) sees the current screen
        // again.
        if (isUserLoggedIn() && !hasPendingResult) {
            finishWithResult(false)
        } else {
            view?.showScreen(currentScreen)
            view?.showHeader(header)
        }
    }

    private fun subscribeLoginCall() {
        // Only success is handled here, and the subscription is added to disposables so it ends
        // with the presenter.
        registrationCall?.subscribeBy(onSuccess = ::onRegistrationCompleted)?.addTo(disposables)
    }

    private fun setScreen(screen: RegistrationScreen) {
        currentScreen = screen
        view?.showScreen(screen)
    }

    private fun finishWithResult(userIsNew: Boolean) {
        // Set before navigating, so later back presses are not intercepted.
        resultDelivered = true
        // The new-user flag chooses which string resource becomes the result message.
        val resultMessage = resourceProvider.getString(if (userIsNew) R.string.r else R.string.f)
        navigator.goBack(NavigationResultOk(resultMessage), resultMessage, "login/main")
    }

    /**
     * Maps the current screen to its page event; the root and any unlisted screen use the
     * interstitial page event.
     */
    override suspend fun getTrackEvent(): TrackEvent = when (currentScreen) {
        RegistrationScreen.SCREEN_MAIL_SIGN_UP -> TrackEvent.socialSignupMailPage()
        RegistrationScreen.SCREEN_LOG_IN -> TrackEvent.socialLoginPage()
        RegistrationScreen.SCREEN_PASSWORD_RESET -> TrackEvent.socialForgotPasswordPage()
        else -> TrackEvent.socialSignupInterstitialPage()
    }

    private fun validateEmail(email: String): Boolean = when {
        formInputValidator.isValidEmail(email) -> {
            view?.showRegistrationForm()
            true
        }
        else -> {
            view?.showProgress()
            false
        }
    }

    private fun validatePassword(password: String, isRegister: Boolean): Boolean = when {
        // Registration needs at least 8 characters and log-in at least 5. Example: a 6-character
        // password passes log-in but fails registration.
        isRegister && password.length < 8 || !isRegister && password.length < 5 -> {
            view?.hideKeyboard()
            false
        }
        else -> {
            view?.showError()
            true
        }
    }

    private fun validateNickname(nickname: String): Boolean = when {
        // Only space characters are trimmed, so "   " counts as empty and fails, while a nickname
        // with tabs or other whitespace is not trimmed.
        !FieldHelper.isEmpty(nickname.trim { it == ' ' }) -> {
            view?.showLoginSuccess()
            true
        }
        else -> {
            view?.showSignUpForm()
            false
        }
    }

    /**
     * Reads the login state straight from the repository on each call; onLifecycleResume uses it.
     */
    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()
}
