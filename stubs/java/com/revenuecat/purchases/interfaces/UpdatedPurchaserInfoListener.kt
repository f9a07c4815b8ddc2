// Stand-in for RevenueCat's UpdatedPurchaserInfoListener (com.revenuecat.purchases:purchases, not
// served in the version the code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo

fun interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}
