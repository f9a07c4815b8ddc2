/*
 * Drives the settings overview screen. It builds the list of rows from the current user,
 * subscription and Home Connect state and hands that list to the view. It also turns clicks on
 * those rows into navigation, sharing, subscription checks and tracking events. Two pieces of
 * state are shared across methods: subscriptionState, which holds the latest subscription info
 * wrapped in Resource, and showPremiumState, a flag whose new values each cause the whole list to
 * be rebuilt and shown. Login state is not cached: each check reads the current user from the
 * repository again.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.openLogin
import com.solrilia.kitchenstories.feature.common.navigation.openMain
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi
import com.solrilia.kitchenstories.feature.settings.R
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewHeaderItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSeparatorItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewSubscriptionItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUnlockPremiumItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewUserProfileItem
import com.solrilia.kitchenstories.feature.settings.model.SettingsSwitchItem
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigationResolverKt
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewLogOutItem
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackablePage
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.Page
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Implements PresenterMethods for the view's callbacks and TrackablePage, whose getTrackEvent
 * supplies the page event.
 */
class SettingsOverviewPresenter(
    private val userRepository: UserRepositoryApi,
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val homeConnectRepository: HomeConnectRepositoryApi,
    private val shareManager: ShareManagerApi,
    private val resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    override val tracking: TrackingApi
) : BasePresenter<ViewMethods>(), PresenterMethods, TrackablePage {

    /**
     * Starts as Loading so the subscription row has a value before any info arrives. onResume
     * resets it to Loading, and refreshUserSubscription replaces it with Success for each emitted
     * info. The same LiveData instance is passed into every subscription row that getItems
     * creates.
     */
    private val subscriptionState = MutableLiveData<Resource<UserSubscriptionInfo>>(Resource.Loading())
    /**
     * Fed to getItems as userPremium. A StateFlow ignores assignments equal to its current value,
     * so the collector in onLifecycleResume renders once for the current value when collection
     * starts and again only when the flag actually flips.
     */
    private val showPremiumState = MutableStateFlow(false)

    init {
        // initial state of the unlock premium item
        viewModelScope.launch {
            // The && short-circuits, so checkSubscriptionEligibility is only called when
            // hasActiveSubscription is true. The flag ends up true only for a logged-in subscriber
            // for whom that check returns false.
            showPremiumState.value = hasActiveSubscription()
                    && !subscriptionRepository.checkSubscriptionEligibility()
        }
    }

    /**
     * Builds the rows in display order, and listOfNotNull drops each conditional row whose branch
     * yields null. Example: a logged-out user gets no subscription header, row or separator, no
     * restore-purchases row and no log-out row. The Home Connect switch state and the login and
     * subscription checks are read again from the repositories on every build.
     */
    private fun getItems(userPremium: Boolean): List<SettingsOverviewListItem> = listOfNotNull(
        SettingsOverviewUserProfileItem(getUserData()),
        SettingsOverviewSeparatorItem.separator,
        //show the unlock premium only when user is not premium
        if (userPremium) SettingsOverviewUnlockPremiumItem.unlockPremium else null,
        if (hasActiveSubscription()) SettingsOverviewHeaderItem(R.string.R) else null,
        if (hasActiveSubscription()) SettingsOverviewSubscriptionItem(
            subscriptionState
        ) else null,
        if (hasActiveSubscription()) SettingsOverviewSeparatorItem.separator else null,
        SettingsOverviewHeaderItem(R.string.U),
        SettingsOverviewItem(
            R.drawable.h,
            R.string.x,
            SettingsOverviewItemType.LANGUAGE
        ),
        SettingsOverviewItem(
            R.drawable.j,
            R.string.y,
            SettingsOverviewItemType.MEASUREMENTS
        ),
        SettingsOverviewItem(
            R.drawable.e,
            R.string.f0,
            SettingsOverviewItemType.VIDEO_AUTOPLAY
        ),
        SettingsOverviewItem(
            R.drawable.k,
            R.string.Z,
            SettingsOverviewItemType.NOTIFICATIONS
        ),
        SettingsOverviewItem(
            R.drawable.f,
            R.string.w,
            SettingsOverviewItemType.DISPLAY
        ),
        SettingsOverviewSeparatorItem.separator,
        SettingsOverviewHeaderItem(R.string.S),
        SettingsSwitchItem(
            R.drawable.a, R.string.N,
            isHomeConnectConnected()
        ),
        SettingsOverviewSeparatorItem.separator,
        SettingsOverviewHeaderItem(R.string.T),
        SettingsOverviewItem(
            R.drawable.n,
            R.string.C,
            SettingsOverviewItemType.UGC_INFO
        ),
        SettingsOverviewItem(
            R.drawable.d,
            R.string.j,
            SettingsOverviewItemType.ABOUT_US
        ),
        SettingsOverviewItem(
            R.drawable.l,
            R.string.b0,
            SettingsOverviewItemType.RATE_APP
        ),
        SettingsOverviewItem(
            R.drawable.g,
            R.string.a,
            SettingsOverviewItemType.FEEDBACK
        ),
        SettingsOverviewItem(
            R.drawable.m,
            R.string.z,
            SettingsOverviewItemType.SHARE
        ),
        SettingsOverviewItem(
            R.drawable.i,
            R.string.A,
            SettingsOverviewItemType.LEGAL_INFO
        ),
        //show the restore purchases option only for logged in user
        if (isLoggedIn()) SettingsOverviewItem(
            R.drawable.c,
            R.string.B,
            SettingsOverviewItemType.RESTORE_PURCHASES
        ) else null,
        if (isLoggedIn()) SettingsOverviewLogOutItem else null,
    )


    /**
     * A logged-out user always yields false, and isSubscribed is only queried for a logged-in
     * user.
     */
    private fun hasActiveSubscription() = isLoggedIn() && subscriptionRepository.isSubscribed()

    private fun isHomeConnectConnected(): Boolean = homeConnectRepository.isConnected()


    private fun sendFeedback() {
        shareManager.sendFeedback()
    }

    private fun shareApp() {
        shareManager.shareApp()
        // The share event is tracked after shareApp returns, with SETTINGS as the source property.
        trackingApi.trackEvent(TrackEvent.settingsShareAppButton(PropertyValue.SETTINGS))
    }

    /**
     * For every emitted info, this stores the info as Success and recomputes the flag: true only
     * for a logged-in subscriber whose info is neither premium nor in account hold. Example:
     * subscribed with isPremium false and isInAccountHold false gives true, while isInAccountHold
     * true gives false. Each call launches another collector, and both onResume and
     * onLifecycleResume call it.
     */
    private fun refreshUserSubscription() {
        lifecycleScope.launch {
            subscriptionRepository.observeSubscriptionInfo().collect { info ->
                subscriptionState.value = Resource.Success(info)
                showPremiumState.value = hasActiveSubscription()
                        && !info.isPremium && !info.isInAccountHold
            }
        }
    }

    /**
     * Queries the repository inside viewModelScope, calling view methods before and after the
     * query and then according to the result. Other Resource states do nothing.
     */
    private fun restorePremiumPurchase() {
        viewModelScope.launch {
            view?.showLogoutDialog()
            val result = subscriptionRepository.hasActiveSubscription()
            view?.showRateDialog()
            when (result) {
                is Resource.Success<*> -> {
                    // Comparing with true makes null data take the same branch as false.
                    if (result.data == true) {
                        view?.hideLoading()
                    } else {
                        view?.showError()
                    }
                }
                is Resource.Error<*> -> view?.showLoading()
                else -> {}
            }
        }
        // Runs right after the coroutine is launched, so the event is sent before the query
        // finishes.
        trackingApi.trackEvent(TrackEvent.restorePurchasesButton())
    }

    private fun getUserData(): PrivateUser? = userRepository.getCurrentUser()

    /**
     * Logged in means the repository currently returns a user.
     */
    private fun isLoggedIn(): Boolean = getUserData() != null


    override fun onLogoutClicked() {
        // A logged-in user goes to the profile edit route. Otherwise login opens at the
        // registration root with the general header, tagged with SETTINGS as the origin.
        if (isLoggedIn())
            navigator.navigate("profile/edit")
        else
            navigator.openLogin(
                RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_GENERAL,
                PropertyValue.SETTINGS
            )
    }


    /**
     * Signs out (the repository's refreshUser clears the session) and returns to the main screen.
     */
    override fun onLogOutButtonClicked() {
        userRepository.refreshUser()
        navigator.openMain(true)
    }

    override fun onResume() {
        // Replaces any earlier Success with Loading until the newly launched collector emits.
        subscriptionState.value = Resource.Loading()
        refreshUserSubscription()
    }

    override fun onRateAppClicked() {
        viewModelScope.launch {
            // Read from the last stored value: while it is Loading or has no data, account hold
            // defaults to false.
            val inAccountHold = subscriptionState.value?.data?.isInAccountHold ?: false
            // Sends the user to the external subscription management link, and tracks it, when the
            // eligibility check returns true or the user is in account hold. Every other user goes
            // to the paywall with PAGE_SETTINGS as the origin.
            if (subscriptionRepository.checkSubscriptionEligibility() || inAccountHold) {
                navigator.openLink("https://play.google.com/store/account/subscriptions")
                trackingApi.trackEvent(TrackEvent.manageSubscriptionButton())
            } else {
                navigator.navigate(
                    "recipe-manager/paywall",
                    mapOf("extra_open_from" to Page.PAGE_SETTINGS)
                )
            }
        }
    }

    override suspend fun getTrackEvent(): TrackEvent {
        return TrackEvent.settingsPage()
    }

    override fun onItemClicked(item: SettingsOverviewItem) {
        // Types with their own handling are matched first. Every remaining type, such as LANGUAGE
        // or NOTIFICATIONS, is passed to openSettingsDetail together with its type.
        when (item.type) {
            SettingsOverviewItemType.UGC_INFO -> {
                // The article slug is read from string resources at click time and wrapped in an
                // article-detail DeepLink.
                navigator.navigate(
                    "detail/article",
                    mapOf(
                        "deeplink" to DeepLink(
                            destination = DeepLinkDestination.DESTINATION_ARTICLE_DETAIL,
                            slug = resourceProvider.getString(R.string.j0)
                        )
                    )
                )
                trackingApi.trackEvent(UgcTrackEvent.INSTANCE.ugcHowToButton())
            }
            SettingsOverviewItemType.ABOUT_US -> SettingsNavigationResolverKt.openAboutUs(navigator)
            SettingsOverviewItemType.RATE_APP -> {
                shareManager.openStoreListing()
                trackingApi.trackEvent(TrackEvent.rateAppButton())
            }
            SettingsOverviewItemType.FEEDBACK -> {
                // Tracked before the feedback action runs, whereas RATE_APP and SHARE track after
                // theirs.
                trackingApi.trackEvent(TrackEvent.feedbackButton())
                sendFeedback()
            }
            SettingsOverviewItemType.SHARE -> shareApp()
            SettingsOverviewItemType.LEGAL_INFO -> SettingsNavigationResolverKt.openLegalInfo(navigator)
            SettingsOverviewItemType.RESTORE_PURCHASES -> restorePremiumPurchase()
            else -> SettingsNavigationResolverKt.openSettingsDetail(navigator, item.type)
        }
    }

    override fun onShareClicked() {
        // Opens the paywall tagged PAGE_SETTINGS_2 as origin, which tells it apart from the
        // paywall opened by onRateAppClicked.
        navigator.navigate(
            "recipe-manager/paywall",
            mapOf("extra_open_from" to Page.PAGE_SETTINGS_2)
        )
    }

    override fun onSwitchToggled(item: SettingsSwitchItem) {
        // The passed item is not read; the repository's connection state alone picks the branch.
        if (isHomeConnectConnected()) {
            homeConnectRepository.disconnect()
            trackingApi.trackEvent(TrackEvent.settingsHcButton(true))
            // Rebuilds the list right away with the current flag, so the switch shows the
            // disconnected state. The connect branch only navigates and does not rebuild here.
            view?.showItems(getItems(showPremiumState.value))
        } else {
            navigator.navigate("homeconnect/authorization")
            trackingApi.trackEvent(TrackEvent.settingsHcButton(false))
        }
    }

    /**
     * Each resume launches a subscription collector and a flag collector in lifecycleScope. The
     * flag collector renders immediately with the current value and again on every change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        refreshUserSubscription()
        lifecycleScope.launch {
            showPremiumState.collect { showPremium ->
                view?.showItems(getItems(showPremium))
            }
        }
        // Evaluated synchronously, before any newly collected subscription info arrives.
        if (!hasActiveSubscription())
            trackingApi.trackEvent(TrackEvent.settingsNoActiveSubscription())
    }

}
