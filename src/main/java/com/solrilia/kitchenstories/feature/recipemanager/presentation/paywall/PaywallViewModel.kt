/*
 * Drives a subscription paywall screen. A flow of subscription packages is combined with the
 * current page (promotion or plans) and turned into a list of UI rows, which is exposed as
 * LiveData alongside flags for purchase loading and promo visibility. When a successful load holds
 * no promo package with a free trial, the promotion page is skipped by switching the page to plans
 * before any list is built. Tapping a package starts a purchase if the user is logged in and opens
 * login otherwise. Most actions send a tracking event, and setOpenFrom must run before any close
 * is tracked.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt
import com.solrilia.kitchenstories.feature.recipemanager.R
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallFeatureSummary
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallHeaderImage
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallListItem
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallLoading
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallPromoPackage
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallRetryLoading
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallSubscriptionPackage
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallTermsAndConditions
import com.solrilia.kitchenstories.repo.subscription.SubscriptionError
import com.solrilia.kitchenstories.repo.subscription.SubscriptionErrorType
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.tracking.events.RecipeManagerTrackEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The UI observes the three LiveData getters and forwards clicks and back presses to the overrides
 * below.
 */
internal class PaywallViewModel(
    private val subscriptionRepository: SubscriptionRepositoryApi,
    private val userRepository: UserRepositoryApi,
    private val subscriptionPackagesUseCase: SubscriptionPackagesUseCaseMethods,
    private val resourceProvider: ResourceProviderApi,
    private val navigator: NavigatorMethods,
    private val tracking: TrackingApi
) : ViewModel(), ViewModelMethods {
    /**
     * Starts on the promotion page. Every write re-triggers the combine in paywallListItems, so
     * changing the page rebuilds the list.
     */
    private val pageState = MutableStateFlow(PaywallPage.PROMOTION)
    /**
     * True only while a purchase call is in flight; it is set and cleared in
     * purchaseSubscriptionPackage.
     */
    private val purchaseLoadingState = MutableLiveData<Boolean>()
    /**
     * Written by buildListItems: true when the promotion row is shown, false when the plan list is
     * shown. It is exposed through observePurchaseEnabled.
     */
    private val promoVisibleState = MutableLiveData<Boolean>()
    /**
     * Declared lateinit, so onCloseClicked throws UninitializedPropertyAccessException if
     * setOpenFrom was not called first.
     */
    private lateinit var openFrom: TrackPropertyValue
    /**
     * Holds the first promo package of the latest successful load, or null. It is written by
     * buildListItems and read by isShowingPlans.
     */
    private var selectedPackage: SubscriptionPackage? = null
    /**
     * Set by onPurchaseClicked; from then on isShowingPlans always returns false.
     */
    private var finished = false

    /**
     * Built lazily on first access and collected on the viewModelScope context while the LiveData
     * is observed.
     */
    private val paywallListItems: LiveData<List<PaywallListItem>> by lazy {
        // Example: Success [A promo with a 7-day trial, B] on PROMOTION passes the filter and
        // gives header, summary, promo(A). If A had 0 trial days, that state is dropped and the
        // page becomes PLANS; the re-emitted state then gives header, summary, terms, A, B.
        subscriptionPackagesUseCase.observePackages()
            .combine(pageState) { subscriptionPackages, paywallPage -> PaywallState(subscriptionPackages, paywallPage) }
            // states that switch the page to the plans are dropped; the new page emits its own state
            .filterNot { shouldShowPlans(it) }
            .map { (subscriptionPackages, paywallPage) -> buildListItems(subscriptionPackages, paywallPage) }
            .asLiveData(viewModelScope.coroutineContext)
    }

    private data class PaywallState(
        val subscriptionPackages: ListResource<SubscriptionPackage>,
        val paywallPage: PaywallPage
    )

    override fun observeLoading() = purchaseLoadingState
    override fun observePaywallItems() = paywallListItems
    override fun observePurchaseEnabled() = promoVisibleState

    fun setOpenFrom(openFrom: TrackPropertyValue) {
        this.openFrom = openFrom
    }

    override fun onRetryClicked() {
        // Only triggers a refresh. The new packages arrive through observePackages and rebuild the
        // list.
        viewModelScope.launch { subscriptionPackagesUseCase.refreshPackages() }
        tracking.track(RecipeManagerTrackEvent.INSTANCE.paywall(PropertyValue.TAP_TO_RETRY, null))
    }

    override fun selectPackage(subscriptionPackageViewModel: SubscriptionPackageViewModel) {
        // selectPackage and highlightPackage both purchase immediately and differ only in the
        // tracked property value.
        purchaseSubscriptionPackage(subscriptionPackageViewModel)
        tracking.track(
            RecipeManagerTrackEvent.INSTANCE.paywall(
                PropertyValue.SUBSCRIBE_MAIN,
                subscriptionPackageViewModel.subscriptionPackage
            )
        )
    }

    override fun onBackPressed() {
        // The page is set before onCloseClicked runs, so the close event here is always reported
        // as PLANS.
        pageState.value = PaywallPage.PLANS
        onCloseClicked()
        tracking.track(RecipeManagerTrackEvent.INSTANCE.paywall(PropertyValue.SHOW_ALL_PLANS, null))
    }

    override fun highlightPackage(subscriptionPackageViewModel: SubscriptionPackageViewModel) {
        purchaseSubscriptionPackage(subscriptionPackageViewModel)
        tracking.track(
            RecipeManagerTrackEvent.INSTANCE.paywall(
                PropertyValue.SUBSCRIBE_PLANS,
                subscriptionPackageViewModel.subscriptionPackage
            )
        )
    }

    /**
     * Returns true after moving from plans back to the promotion page, but only when not finished,
     * on PLANS, and a promo package exists. In every other case it tracks the paywall close and
     * returns false.
     */
    override fun isShowingPlans(): Boolean =
        if (!finished && pageState.value == PaywallPage.PLANS && selectedPackage != null) {
            pageState.value = PaywallPage.PROMOTION
            true
        } else {
            tracking.track(RecipeManagerTrackEvent.INSTANCE.paywall(PropertyValue.CLOSE_PAYWALL, null))
            false
        }

    override fun onPurchaseClicked() {
        // Set before navigating back so that a later isShowingPlans call cannot return true.
        finished = true
        navigator.goBack()
    }

    override fun onCloseClicked() {
        // Reports which page was open at close time, together with the source given to
        // setOpenFrom.
        val from = if (pageState.value == PaywallPage.PROMOTION) PropertyValue.MAIN else PropertyValue.PLANS
        tracking.track(RecipeManagerTrackEvent.INSTANCE.paywallPage(from, openFrom, null))
    }

    /**
     * True only on the promotion page after a successful load in which no package is both a promo
     * and has a trial above zero days. Loading and Error states never match. Example: [promo, 0
     * trial days] gives true; [promo, 3 trial days] gives false.
     */
    private fun hasPurchasablePackage(state: PaywallState): Boolean {
        val packages = state.subscriptionPackages
        return state.paywallPage == PaywallPage.PROMOTION &&
            packages is ListResource.Success &&
            packages.data.none { it.isPromoPackage && it.freeTrialPeriodDays > 0 }
    }

    /**
     * Used as a filter predicate that has a side effect. On a match it flips the page to PLANS,
     * which makes combine emit a new state, and returns true so the current state is dropped.
     */
    private suspend fun shouldShowPlans(state: PaywallState): Boolean {
        if (hasPurchasablePackage(state)) {
            pageState.value = PaywallPage.PLANS
            return true
        }
        return false
    }

    private fun purchaseSubscriptionPackage(subscriptionPackageViewModel: SubscriptionPackageViewModel) {
        if (userRepository.isLoggedIn()) {
            // viewModelScope runs on the main thread, so the LiveData values can be set directly.
            viewModelScope.launch {
                purchaseLoadingState.value = true
                // The purchase is requested using the view model's title.
                val result = subscriptionRepository.purchaseSubscription(subscriptionPackageViewModel.title)
                purchaseLoadingState.value = false
                // Skips all navigation and tracking if the coroutine is no longer active once the
                // call returns.
                if (!isActive) return@launch
                when (result) {
                    is Resource.Success -> navigator.navigate(
                        PURCHASE_SUCCESS, mapOf(EXTRA_SUBSCRIPTION_PACKAGE to subscriptionPackageViewModel.subscriptionPackage)
                    )
                    is Resource.Error -> (result.error as? SubscriptionError)?.let { error ->
                        if (error.type == SubscriptionErrorType.PRODUCT_ALREADY_PURCHASED) {
                            // Only an already-purchased error leaves the paywall, and it shows a
                            // message. Every SubscriptionError is still tracked below; errors of
                            // any other type are ignored.
                            navigator.goBack(message = resourceProvider.getString(R.string.paywall_already_purchased_message))
                        }
                        tracking.track(TrackEvent.paywallErrorNotification(error.type.toPropertyValue()))
                    }
                    else -> Unit
                }
            }
        } else {
            // Users who are not logged in are sent to login instead: nothing is purchased and no
            // loading is shown.
            CommonNavigatorMethodExtensionsKt.openLogin(
                navigator,
                RegistrationScreen.SCREEN_ROOT,
                RegistrationHeader.HEADER_RECIPE_MANAGER,
                PropertyValue.PAYWALL
            )
        }
    }

    private fun buildListItems(
        resource: ListResource<SubscriptionPackage>,
        page: PaywallPage
    ): List<PaywallListItem> {
        // Every list starts with the header image and the feature summary, whatever the load
        // state.
        val items = mutableListOf<PaywallListItem>(
            PaywallHeaderImage(Image.fromUrl("https://images.cookingapp.example/inAppPurchaseImages/Recipe-Manager_Reshoot-003.-cropped.jpg")),
            PaywallFeatureSummary.INSTANCE
        )
        when (resource) {
            is ListResource.Error -> items.add(PaywallRetryLoading.instance)
            is ListResource.Loading -> items.add(PaywallLoading.INSTANCE)
            is ListResource.Success -> {
                // Reassigned on each successful build, even when the plans page is shown, so
                // isShowingPlans sees the latest promo package.
                selectedPackage = resource.data.find(SubscriptionPackage::isPromoPackage)
                val homeScreenPackage = selectedPackage
                // The promo row appears only on the promotion page when a promo package exists.
                // Otherwise the terms are shown, followed by every package in load order.
                if (page == PaywallPage.PROMOTION && homeScreenPackage != null) {
                    promoVisibleState.value = true
                    items.add(
                        PaywallPromoPackage(
                            SubscriptionPackageViewModel(homeScreenPackage, resource.data)
                        )
                    )
                } else {
                    promoVisibleState.value = false
                    items.add(PaywallTermsAndConditions.instance)
                    // Each row's view model also receives the full package list.
                    items.addAll(
                        resource.data.map { PaywallSubscriptionPackage(SubscriptionPackageViewModel(it, resource.data)) }
                    )
                }
            }
        }
        return items
    }

    /**
     * Maps each subscription error type to the value used in the error tracking event. The when is
     * exhaustive over the four types.
     */
    private fun SubscriptionErrorType.toPropertyValue(): PropertyValue =
        when (this) {
            SubscriptionErrorType.NETWORK_ERROR -> PropertyValue.CONNECTION_ERROR
            SubscriptionErrorType.PURCHASE_CANCELLED -> PropertyValue.CANCELLED_BY_USER
            SubscriptionErrorType.PRODUCT_ALREADY_PURCHASED -> PropertyValue.ALREADY_PREMIUM
            SubscriptionErrorType.OTHER -> PropertyValue.ELSE
        }

    companion object {
        /**
         * Route navigated to after a successful purchase, with the package passed under
         * EXTRA_SUBSCRIPTION_PACKAGE.
         */
        private const val PURCHASE_SUCCESS = "recipe-manager/purchase-success"
        private const val EXTRA_SUBSCRIPTION_PACKAGE = "EXTRA_SUBSCRIPTION_PACKAGE"
    }
}
