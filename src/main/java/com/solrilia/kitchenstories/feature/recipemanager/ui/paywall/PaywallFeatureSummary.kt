/*
 * A single shared feature-summary row of the paywall list.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

internal class PaywallFeatureSummary private constructor() : PaywallListItem(null) {
    companion object {
        @JvmField
        val INSTANCE = PaywallFeatureSummary()
    }
}
