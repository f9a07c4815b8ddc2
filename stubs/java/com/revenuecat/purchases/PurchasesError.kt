// Stand-in for RevenueCat's errors (com.revenuecat.purchases:purchases, not served in the version the
// code calls). Own code written from this app's callers; see Purchases.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}

enum class PurchasesErrorCode {
    PurchaseCancelledError,
    PurchaseNotAllowedError,
    ProductAlreadyPurchasedError,
    NetworkError
}
