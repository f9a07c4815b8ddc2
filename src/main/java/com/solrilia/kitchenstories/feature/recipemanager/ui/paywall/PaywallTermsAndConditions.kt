/*
 * The paywall list's one shared terms-and-conditions row.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

internal class PaywallTermsAndConditions private constructor() : PaywallListItem(null) {
    companion object {
        /**
         * Java reads this as the static field PaywallTermsAndConditions.instance.
         */
        @JvmField
        val instance = PaywallTermsAndConditions()
    }
}
