// Stand-in for RevenueCat's offering models (com.revenuecat.purchases:purchases, not served in the
// version the code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases

/** The offerings by identifier, and the current one. */
class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

/** A product of the store, with the price as the store shows it. */
class StoreProduct(
    val sku: String,
    val title: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val freeTrialPeriod: String
)
