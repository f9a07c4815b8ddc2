/*
 * A single shared retry-loading row of the paywall list.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

internal class PaywallRetryLoading private constructor() : PaywallListItem(null) {
    companion object {
        /**
         * Java reads this as the static field PaywallRetryLoading.instance.
         */
        @JvmField
        val instance = PaywallRetryLoading()
    }
}
