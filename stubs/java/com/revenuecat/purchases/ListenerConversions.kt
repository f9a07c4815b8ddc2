// Stand-in for RevenueCat's lambda forms of the Purchases calls (com.revenuecat.purchases:purchases,
// not served in the version the code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases

import android.app.Activity

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) =
    getPurchaserInfo(onSuccess)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) =
    getPurchaserInfo(onSuccess)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    getOfferings(onSuccess)

/** onSuccess gets the bought product's sku and the purchaser info; here every purchase ends in onError. */
fun Purchases.purchaseProductWith(
    activity: Activity,
    product: StoreProduct,
    onError: (PurchasesError, Boolean) -> Unit = { _, _ -> },
    onSuccess: (String, PurchaserInfo) -> Unit
) = purchaseProduct(activity, product, onError)
