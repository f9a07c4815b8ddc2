// Stand-in for RevenueCat's BillingFeature (com.revenuecat.purchases:purchases, not served in the
// version the code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases.billingclient

enum class BillingFeature { SUBSCRIPTIONS }
