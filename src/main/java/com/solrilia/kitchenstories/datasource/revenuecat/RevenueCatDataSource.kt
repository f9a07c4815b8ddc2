/*
 * Wraps the RevenueCat Purchases singleton behind suspend functions and a Flow, turning each
 * callback into one resumed coroutine and mapping SDK errors to RevenueCatError. Two fields carry
 * state between calls. getProducts caches the current offering's packages, which purchaseProduct
 * later searches, so products must be loaded before a purchase. ActivityRegistration keeps track
 * of a resumed Activity, which the purchase flow needs. Subscription state comes from the premium
 * entitlement and is turned into RevenueCatSubscription by buildSubscription, both for one-off
 * reads and for the observed stream.
 */
package com.solrilia.kitchenstories.datasource.revenuecat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.billingclient.BillingFeature
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener
import com.revenuecat.purchases.purchaseProductWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Entitlement key read from purchaser info when building subscription state, restoring purchases
 * and checking trial eligibility.
 */
private const val ENTITLEMENT_PREMIUM = "premium"
/**
 * Offering identifier; products whose sku also appears in this offering are flagged as promoted.
 */
private const val PROMOTION = "promotion"

/**
 * The context is cast to Application to register lifecycle callbacks, so any other Context type
 * throws ClassCastException at construction.
 */
class RevenueCatDataSource(@ApplicationContext private val appContext: Context) :
    RevenueCatDataSourceApi {

    /**
     * Written only by ActivityRegistration; it is null between a pause of the tracked activity and
     * the next resume.
     */
    private var currentActivity: Activity? = null
    /**
     * Stays null until getProducts succeeds, and purchaseProduct fails with OTHER while it is
     * null.
     */
    private var subscriptionPackages: List<Package>? = null

    init {
        (appContext as Application).registerActivityLifecycleCallbacks(ActivityRegistration())
    }

    /**
     * A fetch error is swallowed and yields the all-false value with a null expiration date, never
     * an exception.
     */
    private suspend fun getUserSubscription(): RevenueCatSubscription {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getPurchaserInfoWith(
                onError = {
                    continuation.resume(RevenueCatSubscription(false, false, false, null, false, false))
                },
                onSuccess = { purchaserInfo -> continuation.resume(buildSubscription(purchaserInfo.entitlements[ENTITLEMENT_PREMIUM])) }
            )
        }
    }

    /**
     * Builds the six constructor values in order; a null entitlement gives false everywhere and a
     * null date. Example: isActive false, billingIssueDetectedAt set, unsubscribeDetectedAt null
     * makes the fifth value false and the sixth true.
     */
    private fun buildSubscription(
        entitlementInfo: EntitlementInfo?
    ) = RevenueCatSubscription(
        entitlementInfo?.isActive == true,
        entitlementInfo?.periodType == PeriodType.TRIAL,
        entitlementInfo?.willRenew ?: false,
        entitlementInfo?.expirationDate,
        entitlementInfo?.isActive == true && entitlementInfo?.billingIssueDetectedAt != null,
        entitlementInfo?.isActive == false && entitlementInfo?.billingIssueDetectedAt != null && entitlementInfo.unsubscribeDetectedAt == null
    )

    override suspend fun purchaseProduct(productId: String) {
        // Matches on sku against the cached packages; an unknown id or an empty cache throws OTHER
        // before the SDK is called.
        val selectedPackage = subscriptionPackages?.find {
            it.product.sku == productId
        } ?: throw RevenueCatError(RevenueCatErrorType.OTHER)

        val activity = currentActivity ?: throw RevenueCatError(RevenueCatErrorType.OTHER)
        // Suspends until the SDK callback runs; an SDK error is logged, mapped and rethrown to the
        // caller, and the success values are discarded.
        suspendCoroutine<Unit> { continuation ->
            Purchases.sharedInstance.purchaseProductWith(
                activity,
                selectedPackage.product,
                onError = { error, _ ->
                    val exception = RevenueCatError(RevenueCatErrorKt.toRevenueCatErrorType(error))
                    Timber.e("Purchasing subscription failed due to $error.")
                    continuation.resumeWithException(exception)
                },
                onSuccess = { _, _ ->
                    continuation.resume(Unit)
                }
            )
        }
    }

    override suspend fun getProducts(): List<RevenueCatProduct> {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { continuation.resumeWithException(RevenueCatError(RevenueCatErrorKt.toRevenueCatErrorType(it))) },
                onSuccess = { offerings ->
                    val packages = offerings.current?.availablePackages ?: emptyList()
                    subscriptionPackages = packages
                    val promoSkus = offerings[PROMOTION]?.availablePackages?.map { it.product.sku }
                    val products = packages.map { storeProduct ->
                        RevenueCatProduct(
                            storeProduct.product.sku,
                            storeProduct.product.title,
                            storeProduct.product.price,
                            storeProduct.product.priceAmountMicros,
                            storeProduct.product.priceCurrencyCode,
                            RevenueCatSubscriptionPeriodKt.toRevenueCatSubscriptionPeriod(storeProduct.packageType),
                            storeProduct.product.freeTrialPeriod,
                            promoSkus?.contains(storeProduct.product.sku) ?: false
                        )
                    }
                    continuation.resume(products)
                }
            )
        }
    }

    override suspend fun restorePurchases(): Boolean {
        // Returns true only when the premium entitlement is active after the restore; SDK errors
        // are thrown as RevenueCatError.
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { continuation.resumeWithException(RevenueCatError(RevenueCatErrorKt.toRevenueCatErrorType(it))) },
                onSuccess = { purchaserInfo ->
                    continuation.resume(
                        purchaserInfo.entitlements[ENTITLEMENT_PREMIUM]?.isActive == true
                    )
                }
            )
        }
    }

    /**
     * A user who never held the premium entitlement may still start a trial.
     */
    override suspend fun isEligibleForTrial(): Boolean {
        // A purchaser-info error counts as not eligible.
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getPurchaserInfoWith(
                onError = { continuation.resume(false) },
                onSuccess = { purchaserInfo -> continuation.resume(purchaserInfo.entitlements[ENTITLEMENT_PREMIUM] == null) }
            )
        }
    }

    override fun logIn(userId: String?) {
        // A null id logs out of the SDK instead of logging in.
        if (userId == null) Purchases.sharedInstance.logOut()
        else Purchases.sharedInstance.logIn(userId)
    }

    override fun observeSubscription(): Flow<RevenueCatSubscription> {
        return callbackFlow {
            // Emits one initial snapshot; any exception is swallowed so the listener below still
            // gets installed.
            runCatching {
                trySend(getUserSubscription())
            }

            // The SDK holds a single listener property, so each new collection replaces the
            // listener set by the one before.
            Purchases.sharedInstance.updatedPurchaserInfoListener = UpdatedPurchaserInfoListener { purchaserInfo ->
                val entitlementInfo =
                    purchaserInfo.entitlements.active[ENTITLEMENT_PREMIUM]
                runCatching {
                    trySend(
                        buildSubscription(
                            entitlementInfo
                        )
                    )
                }
            }

            // Runs when the collector cancels, invalidating the cached purchaser info so the next
            // read fetches it again.
            awaitClose {
                Purchases.sharedInstance.invalidatePurchaserInfoCache()
            }
        }
    }

    override suspend fun isBillingSupported(): Boolean {
        // Resumes with the SDK's answer for the subscriptions billing feature only.
        return suspendCoroutine { continuation ->
            Purchases.isBillingSupported(appContext, listOf(BillingFeature.SUBSCRIPTIONS)) {
                continuation.resume(it)
            }
        }
    }

    /**
     * Keeps the first resumed activity. Example: A resumes, then B resumes while A is still held,
     * so A stays; when A pauses the field is null until the next resume.
     */
    private inner class ActivityRegistration : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            if (currentActivity == activity) currentActivity = null
        }

        override fun onActivityResumed(activity: Activity) {
            if (currentActivity == null) currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }
}
