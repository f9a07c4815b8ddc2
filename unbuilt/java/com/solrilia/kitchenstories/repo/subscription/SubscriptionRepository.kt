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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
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
                GlobalScope.launch(dispatcherProvider.ioDispatcher()) { restorePremiumPurchase() }
                updateBillingSupport()
            }
        }
    }

    override suspend fun purchaseSubscriptionPackage(productId: String): Resource<Unit> {
        // Only RevenueCatError becomes Resource.Error; any other exception propagates to the
        // caller.
        return try {
            revenueCatDataSource.purchaseProduct(productId)
            Resource.Success(Unit)
        } catch (error: RevenueCatError) {
            Resource.Error(error.toSubscriptionError())
        }
    }

    override suspend fun getSubscriptionPackages(): ListResource<SubscriptionPackage> {
        return try {
            ListResource.Success(data = revenueCatDataSource.getProducts().map { it.toSubscriptionPackage() })
        } catch (error: RevenueCatError) {
            ListResource.Error(error = error)
        }
    }

    override suspend fun restorePremiumPurchase(): Resource<Boolean> {
        return try {
            Resource.Success(revenueCatDataSource.restorePurchases())
        } catch (error: RevenueCatError) {
            Resource.Error(error.toSubscriptionError())
        }
    }

    override fun getUserSubscription(): Flow<UserSubscriptionInfo> =
        revenueCatDataSource.observeSubscription().map { it.toUserSubscriptionInfo() }

    override fun isBillingSupported() = billingSupported

    /**
     * Suspends until the stream emits its first value.
     */
    override suspend fun isSubscribed(): Boolean = isSubscribedStream().take(1).first()

    /**
     * The override is read once, when the flow is built, not on each emission.
     */
    override fun isSubscribedStream(): Flow<Boolean> =
        if (preferences.isPremiumSubscriptionOverridden()) {
            flowOf(true)
        } else {
            revenueCatDataSource.observeSubscription().map { it.isPremium }
        }

    /**
     * Runs in the background, so isBillingSupported reports false until this check finishes.
     */
    override fun updateBillingSupport() {
        GlobalScope.launch(dispatcherProvider.ioDispatcher()) {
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
