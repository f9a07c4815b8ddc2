// Stand-in for RevenueCat's purchaser info models (com.revenuecat.purchases:purchases, not served in
// the version the code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases

import java.util.Date

class PurchaserInfo(val entitlements: EntitlementInfos)

/** The user's entitlements by identifier. */
class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val periodType: PeriodType,
    val expirationDate: Date?,
    val unsubscribeDetectedAt: Date?,
    val billingIssueDetectedAt: Date?
)

enum class PeriodType { NORMAL, INTRO, TRIAL }
