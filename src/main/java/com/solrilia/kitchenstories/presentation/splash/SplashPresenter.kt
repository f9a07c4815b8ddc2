/*
 * This presenter drives the splash screen. On create, it compares the stored last-used version
 * code with the current build to record a first start date, store the newer code and possibly
 * re-arm the what's-new screen. When a deep link arrives, it stores the link and starts
 * installation, cache, comment, feed and subscription work. On resume, it hands the link to the
 * deep-link use case, or waits one second without one, and the resulting Boolean picks what's-new,
 * onboarding or main. A link is used only if it is received before the resume.
 */
package com.solrilia.kitchenstories.presentation.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.onboarding.navigation.OnboardingNavigationResolverKt
import com.solrilia.kitchenstories.repo.localmedia.LocalMediaRepositoryApi
import com.solrilia.kitchenstories.repository.comment.CommentRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.FeedRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.LocalizationHelperApi
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi
import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackingApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SplashPresenter(
    private val deepLinkUseCase: DeepLinkUseCaseMethods,
    private val userRepository: UserRepositoryApi,
    private val installationDataRepository: InstallationDataRepositoryApi,
    private val feedRepository: FeedRepositoryApi,
    private val localMediaRepository: LocalMediaRepositoryApi,
    private val localizationHelper: LocalizationHelperApi,
    private val commentRepository: CommentRepositoryApi,
    private val utilityRepository: UtilityRepositoryApi,
    private val buildConfiguration: BuildConfigurationApi,
    private val preferences: KitchenPreferencesApi,
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods {

    /**
     * When this is still null at resume, the one-second fallback path runs instead of the use
     * case.
     */
    private var deepLink: DeepLink? = null

    /**
     * A true argument means the use case already navigated, so only the splash is shown; otherwise
     * what's-new wins over intro, and each flag is set before navigating so each screen opens
     * once.
     */
    private fun navigateNext(handledSpecialDeeplink: Boolean) {

        if (!handledSpecialDeeplink) {
            when {
                !preferences.hasSeenWhatsNewScreen -> {
                    preferences.hasSeenWhatsNewScreen = true
                    navigator.navigate("app/whatsnew")
                }

                // A logged-in user goes to main even if the intro was never seen, and the intro
                // flag stays false.
                !preferences.hasSeenIntroScreen && !userRepository.isLoggedIn() -> {
                    preferences.hasSeenIntroScreen = true
                    OnboardingNavigationResolverKt.navigateToOnboarding(navigator)
                }

                else -> {
                    CommonNavigatorMethodExtensionsKt.openMain(navigator, false)
                }
            }
        }
        view?.showSplash()

    }

    /**
     * The argument is the value read before storeBuildVersion wrote, so a stored code of -1 or
     * below marks the first start.
     */
    private fun recordInstallTime(lastUsedVersionCode: Int) {
        if (lastUsedVersionCode <= -1) {
            // no last used version stored yet
            preferences.firstStartDate = utilityRepository.currentTimeMillis
        }
    }

    private fun storeBuildVersion(lastUsedVersionCode: Int) {
        if (lastUsedVersionCode < buildConfiguration.versionCode) {
            preferences.lastUsedVersionCode = buildConfiguration.versionCode
        }
    }

    private fun resetWhatsNewFlag(lastUsedVersionCode: Int) {
        // This runs only for upgrades from a stored code below 560; a fresh install (-1) keeps the
        // default flag, while a stored 540 clears it so navigateNext opens what's-new.
        if (lastUsedVersionCode != -1 && lastUsedVersionCode < 560) {
            preferences.hasSeenWhatsNewScreen = false
        }
    }

    /**
     * No navigation happens here; it waits for the resume.
     */
    override fun onDeepLinkReceived(link: DeepLink?) {
        deepLink = link

        installationDataRepository.updateInstallation()
        localMediaRepository.cleanUpCache()
        commentRepository.initialize()
        feedRepository.refreshFeed()

        subscriptionRepository.clearSubscriptionCache()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onLifecycleCreate() {
        // The code is read once so all three helpers see the value from before storeBuildVersion
        // overwrites the preference.
        val lastUsedVersionCode = preferences.lastUsedVersionCode
        storeBuildVersion(lastUsedVersionCode)
        recordInstallTime(lastUsedVersionCode)
        resetWhatsNewFlag(lastUsedVersionCode)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {

        // The progress indicator is shown only when the language is supported.
        view?.setProgressVisible(localizationHelper.isLanguageSupported())

        (deepLink?.let { deepLinkUseCase.handleDeepLink(it) }
            ?: Single.just(false).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()))
            .subscribeBy(onSuccess = ::navigateNext)
            .addTo(compositeDisposable = disposables)
    }

    companion object

}
