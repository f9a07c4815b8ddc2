// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases:purchases, billing; the 4.x version the
// code calls is not served by Maven Central). A plain stand-in, own code written from this app's
// callers: no store is reached, so it answers unpaid: no active entitlement, no offerings, billing
// not supported, and every purchase fails. Only a test's own call to setPurchaserInfoForTesting
// makes it answer otherwise; a test puts the store's offerings in with setOfferingsForTesting.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.billingclient.BillingFeature
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

class Purchases private constructor() {
    /** The user the answers are for; null is the anonymous user. */
    var appUserID: String? = null
        private set

    /** Told when a test changes the purchaser info. */
    var updatedPurchaserInfoListener: UpdatedPurchaserInfoListener? = null

    private var purchaserInfo = PurchaserInfo(EntitlementInfos(emptyMap()))

    private var offerings = Offerings(null, emptyMap())

    fun logIn(appUserID: String) {
        this.appUserID = appUserID
    }

    fun logOut() {
        appUserID = null
    }

    /** Nothing is cached from a server here, so there is nothing to drop. */
    fun invalidatePurchaserInfoCache() {
    }

    internal fun getPurchaserInfo(onSuccess: (PurchaserInfo) -> Unit) = onSuccess(purchaserInfo)

    internal fun getOfferings(onSuccess: (Offerings) -> Unit) = onSuccess(offerings)

    /** The skus the app tried to buy, in order. */
    val purchasesTried = mutableListOf<String>()

    internal fun purchaseProduct(activity: Activity, product: StoreProduct, onError: (PurchasesError, Boolean) -> Unit) =
        purchasesTried.add(product.sku).let { onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store is available to buy ${product.sku}"), false) }

    companion object {
        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }

        /** No store billing is available here. */
        @JvmStatic
        fun isBillingSupported(context: Context, features: List<BillingFeature>, callback: (Boolean) -> Unit) = callback(false)

        /** For tests only: the purchaser info that later answers carry; the listener is told at once. */
        @JvmStatic
        fun setPurchaserInfoForTesting(purchaserInfo: PurchaserInfo) {
            sharedInstance.purchaserInfo = purchaserInfo
            sharedInstance.updatedPurchaserInfoListener?.onReceived(purchaserInfo)
        }

        /** For tests only: the products the store offers; buying them still fails. */
        @JvmStatic
        fun setOfferingsForTesting(offerings: Offerings) {
            sharedInstance.offerings = offerings
        }
    }
}
