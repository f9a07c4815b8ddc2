package com.solrilia.kitchenstories.repo.subscription

import com.solrilia.kitchenstories.common.coroutines.DispatcherProvider
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Resource
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSourceApi
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatError
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo
import com.solrilia.kitchenstories.repository.common.util.JwtDecoderApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubscriptionRepository(
    private val preferences: KitchenPreferencesApi,
    private val revenueCatDataSource: RevenueCatDataSourceApi,
    private val jwtDecoder: JwtDecoderApi,
    private val dispatcherProvider: DispatcherProvider,
) : SubscriptionRepositoryApi {

    private var billingSupported = false

    init {
        // Whenever the user token changes, log in at RevenueCat with the user id from the token
        preferences.observeJwtUserToken(
            "SubscriptionRepository",
        ) { userToken ->
            revenueCatDataSource.logIn(jwtDecoder.extractUserId(userToken))
            // logIn runs on every token change, including an empty token; restore and the billing
            // check run only for a non-empty one.
            if (userToken.isNotEmpty()) {
                // Fire-and-forget: the restore result is discarded.
                GlobalScope.launch(dispatcherProvider.ioDispatcher) { hasActiveSubscription() }
                updateBillingSupport()
            }
        }
    }

    override suspend fun purchaseSubscription(productId: String): Resource<Unit> {
        // Only RevenueCatError becomes Resource.Error; any other exception propagates to the
        // caller.
        return try {
            revenueCatDataSource.purchaseProduct(productId)
            Resource.Success(Unit)
        } catch (error: RevenueCatError) {
            Resource.Error(SubscriptionErrorKt.toSubscriptionError(error))
        }
    }

    override suspend fun getSubscriptionPackages(): ListResource<SubscriptionPackage> {
        return try {
            ListResource.Success(data = revenueCatDataSource.getProducts().map { RevenueCatMapper.toSubscriptionPackage(it) })
        } catch (error: RevenueCatError) {
            ListResource.Error(error = error)
        }
    }

    override suspend fun hasActiveSubscription(): Resource<Boolean> {
        return try {
            Resource.Success(revenueCatDataSource.restorePurchases())
        } catch (error: RevenueCatError) {
            Resource.Error(SubscriptionErrorKt.toSubscriptionError(error))
        }
    }

    /**
     * Whether the user may use premium content (its callers open the recipe manager, external
     * recipes and the web tab on true, the paywall on false): subscribed, or premium overridden.
     */
    override suspend fun checkSubscriptionEligibility(): Boolean = isSubscribed()

    /**
     * Restoring fetches the purchaser info afresh; the streams below take the new answer.
     */
    override fun clearSubscriptionCache() {
        GlobalScope.launch(dispatcherProvider.ioDispatcher) { hasActiveSubscription() }
    }

    private val subscriptionInfo: StateFlow<UserSubscriptionInfo> by lazy {
        revenueCatDataSource.observeSubscription().map { RevenueCatMapper.toUserSubscriptionInfo(it) }
            .stateIn(GlobalScope, SharingStarted.Eagerly, UserSubscriptionInfo(false, false, false, null, false, false))
    }

    /**
     * The override is read once, when the flow is built, not on each emission. Both streams share
     * one collection of the data source, which keeps a single listener.
     */
    private val subscribed: StateFlow<Boolean> by lazy {
        (if (preferences.isPremiumSubscriptionOverridden()) flowOf(true) else subscriptionInfo.map { it.isPremium })
            .stateIn(GlobalScope, SharingStarted.Eagerly, preferences.isPremiumSubscriptionOverridden())
    }

    override fun observeSubscriptionInfo(): StateFlow<UserSubscriptionInfo> = subscriptionInfo

    override fun observeSubscribed(): StateFlow<Boolean> = subscribed

    fun isBillingSupported() = billingSupported

    /**
     * The latest answer of the subscription stream.
     */
    override fun isSubscribed(): Boolean = subscribed.value

    /**
     * Runs in the background, so isBillingSupported reports false until this check finishes.
     */
    fun updateBillingSupport() {
        GlobalScope.launch(dispatcherProvider.ioDispatcher) {
            if (revenueCatDataSource.isBillingSupported()) {
                billingSupported = true
            } else {
                // Without store billing, a user who is already subscribed (or has the premium
                // override) still counts as billing-supported.
                billingSupported = isSubscribed()
            }
        }
    }
}
